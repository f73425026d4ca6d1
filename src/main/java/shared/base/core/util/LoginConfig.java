package shared.base.core.util;

import android.content.Context;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.util.WebJumpUtil;

/**
 * Which login options the app offers. One-click (carrier) login is a sign-in service that is not
 * rebuilt here, so it is never offered; password recovery is the server's page.
 */
public class LoginConfig {

    public static boolean isOneClickLoginEnabled(Context context) {
        return false;
    }

    public static boolean isOneClickLoginAvailable(Context context) {
        return false;
    }

    public static boolean canOneClickRegister(Context context) {
        return false;
    }

    public static boolean isForgetPasswordEnabled(Context context) {
        return true;
    }

    public static void openForgetPassword(Context context) {
        WebJumpUtil.openUrl(context, context.getString(R.string.find_password_url), null);
    }
}
