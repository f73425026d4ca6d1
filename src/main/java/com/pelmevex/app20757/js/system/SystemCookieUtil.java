package com.pelmevex.app20757.js.system;

import android.webkit.CookieManager;

/** The web views' cookies. */
public class SystemCookieUtil {

    /** Drops the cookies (the account changed). */
    public static void removeCookie() {
        CookieManager.getInstance().removeAllCookies(null);
    }
}
