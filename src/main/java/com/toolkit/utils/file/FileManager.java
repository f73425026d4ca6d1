package com.toolkit.utils.file;

import java.io.File;

/** Folder chores. */
public class FileManager {

    public static void ensureDir(String path) {
        new File(path).mkdirs();
    }

    /** Deletes what the folder holds; the folder stays. */
    public static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clear(f);
            }
            f.delete();
        }
    }
}
