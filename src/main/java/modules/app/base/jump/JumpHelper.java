package modules.app.base.jump;

import android.content.Context;

import lib.app.common.util.AppUtils;

/** Opens an ad's or a module's link. */
public class JumpHelper {

    public static void jump(Context context, String direct, boolean needLogin) {
        AppUtils.jumpByDirect(context, direct, needLogin ? 1 : 0);
    }
}
