package lib.tool.common.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A pending write of a bitmap to a JPEG file. */
public class ImageProcessor {

    private final Bitmap bitmap;
    private final File file;
    private final int quality;
    private final boolean recycle;

    private ImageProcessor(Bitmap bitmap, File file, int quality, boolean recycle) {
        this.bitmap = bitmap;
        this.file = file;
        this.quality = quality;
        this.recycle = recycle;
    }

    /** Prepares writing the bitmap as a JPEG of the quality (0-100), recycling it after if asked. */
    public static ImageProcessor compressImage(Bitmap bitmap, File file, int quality, boolean recycle) {
        return new ImageProcessor(bitmap, file, quality, recycle);
    }

    /** Writes the file and returns its path. */
    public String process() throws IOException {
        if (bitmap == null) {
            throw new IOException("no picture");
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + file);
            }
        }
        if (recycle) {
            bitmap.recycle();
        }
        return file.getPath();
    }
}
