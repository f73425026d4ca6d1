package com.platform.base;

import com.pelmevex.app20757.MyApplication;

import java.io.File;

/** The app's folders, each ending in a separator: saved pictures, cached originals and the temporary files. */
public class PathConfig {
    public static final String PICTURE_DIR = dir("picture");
    public static final String TEMP_DIR = dir("temp");
    public static final String IMAGE_CACHE_DIR = dir("image_cache");

    private static String dir(String name) {
        File base = MyApplication.mContext.getExternalFilesDir(null);
        if (base == null) {
            base = MyApplication.mContext.getFilesDir();
        }
        return new File(base, name).getAbsolutePath() + File.separator;
    }
}
