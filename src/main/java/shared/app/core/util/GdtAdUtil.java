package shared.app.core.util;

import android.content.Context;
import android.view.ViewGroup;

import shared.ad.gdt.callback.AdLoadCallback;

/**
 * Loads GDT native ads. The GDT ad SDK is not rebuilt: a plain stand-in that loads no ad, so the
 * callback is never called and the ad slot stays empty.
 */
public class GdtAdUtil {

    public static void loadNativeAd(Context context, String adId, AdLoadCallback callback) {
    }

    /** A cached ad view can be shown again while it is attached to nothing else. */
    public static boolean isAdViewValid(ViewGroup adView) {
        return adView != null;
    }
}
