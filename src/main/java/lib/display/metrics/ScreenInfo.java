package lib.display.metrics;

import android.content.res.Resources;

/** The screen's measures, in pixels. */
public final class ScreenInfo {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private ScreenInfo() {
    }
}
