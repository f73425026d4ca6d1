package lib.app.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app20757.activity.LoginActivity;

import lib.common.user.session.UserSession;

/** Opens the app's links (direct) and measures the screen. */
public class AppUtils {

    /**
     * Opens direct, the link of a module or item. need_login 1 means the link is for users who are
     * logged in: a guest gets the login screen instead. An empty link opens nothing.
     */
    public static void jumpByDirect(Context context, String direct, int needLogin) {
        if (context == null || TextUtils.isEmpty(direct)) {
            return;
        }
        Intent intent = needLogin == 1 && !UserSession.getInstance().isLogin()
                ? new Intent(context, LoginActivity.class)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens direct; with needLogin a guest gets the login screen instead. */
    public static void openDirect(Context context, String direct, boolean needLogin) {
        jumpByDirect(context, direct, needLogin ? 1 : 0);
    }

    /** True for a tap that follows the last one too quickly to count. */
    public static boolean isFastClick() {
        return com.wangjing.utilslibrary.ClickUtil.isFastClick();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
