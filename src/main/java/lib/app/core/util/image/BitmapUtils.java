package lib.app.core.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap decoding. */
public class BitmapUtils {

    /**
     * Decodes the file, halving its size as often as needed to fit within maxWidth x maxHeight;
     * null when the path is null or not a picture.
     */
    public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
