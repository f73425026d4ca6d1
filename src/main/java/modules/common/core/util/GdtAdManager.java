package modules.common.core.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import modules.common.core.listener.GdtAdListener;

/**
 * Shows GDT splash ads. The GDT ad SDK is not rebuilt: a plain stand-in that has no ad, so the
 * listener hears onNoAD and the start goes on.
 */
public class GdtAdManager {

    public static void showSplash(Activity activity, ViewGroup container, View skipView, String mediaId, String adId,
                                  GdtAdListener listener, int timeoutMillis) {
        listener.onNoAD();
    }
}
