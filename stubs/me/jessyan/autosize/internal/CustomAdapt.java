// Stand-in for AndroidAutoSize's CustomAdapt (the library is not served): a screen that
// implements it names the side and size its layout is scaled to. Nothing here rescales; the
// screen's own answers stay readable through the interface.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** true: scale by the screen's width; false: by its height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that side; 0 keeps the default. */
    float getSizeInDp();
}
