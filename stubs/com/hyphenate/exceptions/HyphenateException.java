package com.hyphenate.exceptions;

/** Stand-in for Hyphenate IM (not served): thrown for a missing attribute or an unknown message. */
public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
