package com.pelmevex.app20757.activity.photo.editpic.core;

/** The picture editor's modes: nothing, doodle, mosaic, clip. */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
