package com.hyphenate.chat;

import java.io.File;

/** Stand-in for Hyphenate IM (not served): a recording and its length in seconds. */
public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voice, int length) {
        super(voice.getAbsolutePath());
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
