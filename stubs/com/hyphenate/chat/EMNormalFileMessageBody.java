package com.hyphenate.chat;

import java.io.File;

/** Stand-in for Hyphenate IM (not served): any file. */
public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        super(file.getAbsolutePath());
    }

    public long getFileSize() {
        return new File(getLocalUrl()).length();
    }
}
