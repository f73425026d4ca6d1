package com.pelmevex.app20757.activity.photo.editpic.core;

/** How a mosaic stroke hides the picture: coarse blocks or a blur. */
public enum MskStyleMode {
    COMMONMSK, BLUR
}
