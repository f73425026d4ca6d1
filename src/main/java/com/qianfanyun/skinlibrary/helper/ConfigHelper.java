package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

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

    /** The skin's main colour (selected labels, tinted icons). */
    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.color_main);
    }

    /** The words put before a price that must be paid. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.skin_anonymous);
    }

    /** The chat list's icon of the @-me notices. */
    public static Drawable getChatAtDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_chat_at);
    }

    /** The chat list's icon of the wallet notices. */
    public static Drawable getChatWalletDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_chat_wallet);
    }

    /** The chat list's icon of the like notices. */
    public static Drawable getChatLikeDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_chat_like);
    }

    /** The chat list's icon of the comment notices. */
    public static Drawable getChatCommentDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_chat_comment);
    }

    /** The chat list's icon of the daily topic. */
    public static Drawable getChatTodayHotDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.icon_chat_today_hot);
    }
}
