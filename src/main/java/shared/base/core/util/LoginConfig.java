package shared.base.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Which login options the app offers. One-click (carrier) login is a sign-in service that is not
 * rebuilt here, so it is never offered; password recovery has no screen in this program.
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
        return false;
    }

    public static void openForgetPassword(Context context) {
        Toast.makeText(context, "请使用短信验证码登录", Toast.LENGTH_SHORT).show();
    }
}
