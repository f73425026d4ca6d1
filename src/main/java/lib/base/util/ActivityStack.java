package lib.base.util;

import android.app.Activity;

import shared.common.utils.AccountUtils;

/** The app's open screens (tracked by AccountUtils). */
public class ActivityStack {

    /** The screen opened last that is still open, or null. */
    public static Activity getTopActivity() {
        return AccountUtils.getTopActivity();
    }
}
