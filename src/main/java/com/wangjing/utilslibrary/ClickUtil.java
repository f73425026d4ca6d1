package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Drops taps that come too soon after the previous one.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /** True when this tap follows the last counted one within 500 ms (it is then dropped). */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now >= lastClickTime && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
