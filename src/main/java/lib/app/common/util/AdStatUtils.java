package lib.app.common.util;

import android.content.Context;

/**
 * Ad statistics (shows and clicks of the app's own ads). Ad services are not rebuilt: a plain
 * stand-in that reports nothing.
 */
public class AdStatUtils {

    public static void reportAdShow(int adId, String pageName, String title) {
    }

    public static void reportAdClick(int adId, String pageName, String title) {
    }

    public static void statisticsAdClick(Context context, int adType, String pageName, String adId) {
    }
}
