package lib.base.core.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The pages' top ads. Stand-in: the ad SDKs are not rebuilt, so ads are off (enabled is false)
 * and nothing is shown or destroyed.
 */
public class AdHelper {

    public static boolean enabled = false;

    public static void showTopAd(Activity activity, List<ModuleItemEntity> top, FrameLayout container, String position) {
    }

    public static void destroyAd(View adView) {
    }
}
