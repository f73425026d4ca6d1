package com.hyphenate.chat;

/** Stand-in for Hyphenate IM (not served): the content of a message. */
public abstract class EMMessageBody implements java.io.Serializable {
}
