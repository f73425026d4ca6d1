package shared.app.core.util;

import android.content.Context;

import lib.app.common.util.AppUtils;

/** Opening links, under the name some lists give it (see AppUtils). */
public class JumpUtils {

    public static boolean isFastClick() {
        return AppUtils.isFastClick();
    }

    public static void openLink(Context context, String direct, boolean needLogin) {
        AppUtils.openDirect(context, direct, needLogin);
    }
}
