package lib.app.main.util;

import android.content.Context;

import com.pelmevex.app20757.base.retrofit.HostManager;
import com.pelmevex.app20757.webviewlibrary.SystemWebviewActivity;

/** Opens the user agreement and the privacy policy: web pages on the server's host. */
public class AgreementUtils {

    public static void openUserAgreement(Context context) {
        SystemWebviewActivity.jump(context, HostManager.HOST + "wap/agreement/user");
    }

    public static void openPrivacyPolicy(Context context) {
        SystemWebviewActivity.jump(context, HostManager.HOST + "wap/agreement/privacy");
    }
}
