package com.toolkit.utils.image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes bitmaps to files. */
public class ImageSaver {

    /** Writes the bitmap as a JPEG of the quality (0-100); recycles it after when asked. False if it could not be written. */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
