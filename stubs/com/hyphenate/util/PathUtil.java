package com.hyphenate.util;

import com.pelmevex.app20757.MyApplication;

import java.io.File;

/** Stand-in for Hyphenate IM (not served): where received videos are kept. */
public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getVideoPath() {
        File dir = new File(MyApplication.mContext.getFilesDir(), "hyphenate/video");
        dir.mkdirs();
        return dir;
    }
}
