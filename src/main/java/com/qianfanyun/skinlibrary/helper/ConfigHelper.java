package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import com.pelmevex.app20757.R;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * The texts and colours the app's skin sets.
 */
public class ConfigHelper {

    /** Whether the login screens have a white status bar: the plain style ("1") has. */
    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login != null && "1".equals(login.getStyle());
    }

    /** The words put before a price that must be paid. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.skin_anonymous);
    }
}
