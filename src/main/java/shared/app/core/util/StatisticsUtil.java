package shared.app.core.util;

import android.content.Context;

/**
 * Module and ad statistics. Statistics and ad services are not rebuilt: a plain stand-in that
 * reports nothing.
 */
public class StatisticsUtil {

    public static void reportModuleClick(int moduleType, int clickType, int position, int id) {
    }

    public static void recordClick(int modulePosition, int id, int index, int itemId) {
    }

    public static void reportAdClick(Context context, int adType, String pageName, String adId) {
    }

    public static void reportGdtAdClick(String adId, String pageName, String extra) {
    }

    public static void reportGdtAdExposure(String adId, String pageName, String extra) {
    }
}
