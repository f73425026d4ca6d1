package shared.app.core.util;

import android.content.Context;

import lib.app.common.util.AppUtils;

/** Opens a module's or item's link. */
public class DensityUtils {

    public static void jumpToDirect(Context context, String direct, int needLogin) {
        AppUtils.jumpByDirect(context, direct, needLogin);
    }
}
