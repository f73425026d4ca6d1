package lib.core.base.util;

import android.app.Activity;
import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenHelper {

    /** The status bar's height in pixels, from the framework's dimension; 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** How far below the top of the screen a page's own content starts: under the status bar. */
    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context);
    }

    /** The screen's height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fits the page's sizes to the screen after a rotation. AndroidAutoSize, which rescales the
     * density, is not served: the density stays as the system sets it.
     */
    public static void adaptScreen(Activity activity) {
    }
}
