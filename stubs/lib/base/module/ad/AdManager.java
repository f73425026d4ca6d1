/*
 * Stand-in for the ad SDK (ads are not rebuilt): no ad is ever served, so every slot is told at
 * once that its ad failed to load.
 */
package lib.base.module.ad;

import android.content.Context;
import android.view.ViewGroup;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Context context, String adId, ViewGroup container, AdListener listener) {
        listener.loadFail();
    }

    /** Frees the ads shown: there are none. */
    public void release() {
    }
}
