package app.client.core.util;

import android.app.Activity;
import android.content.Context;

import com.pelmevex.app20757.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;

import standin.signin.ThirdPartySignIn;

/**
 * Signs in with WeChat, QQ or Weibo (the services are stand-ins) and hands the identity to the
 * login screen as a Webview_ThirdWebLoginEvent ("from_login" when fromLogin).
 */
public class ThirdPartyLogin {

    public static void loginWithWechat(Context context, Activity activity, boolean fromLogin) {
        login(context, "wechat", fromLogin);
    }

    public static void loginWithQQ(Context context, Activity activity, boolean fromLogin) {
        login(context, "qq", fromLogin);
    }

    public static void loginWithWeibo(Context context, Activity activity, boolean fromLogin) {
        login(context, "sinaweibo", fromLogin);
    }

    private static void login(Context context, String type, final boolean fromLogin) {
        ThirdPartySignIn.authorize(context, type, identity -> MyApplication.getBus().post(new Webview_ThirdWebLoginEvent(
                fromLogin ? "from_login" : "", type, identity.openId, identity.unionId,
                identity.nickname, identity.gender, identity.iconUrl)));
    }
}
