package com.pelmevex.app20757.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;

/** Keeps the user a login or registration returned as the signed-in user (UserSession). */
public class UserCacheHelper {

    private static final UserCacheHelper instance = new UserCacheHelper();

    public static UserCacheHelper getInstance() {
        return instance;
    }

    /** channel: how the user signed in ("password", "phone", "qq", "wechat", "sina"). */
    public static void saveLoginUser(Context context, UserDataEntity user, String channel) {
        UserSession.getInstance().setUserDataEntity(user);
    }

    public static void cacheLoginUser(Context context, UserDataEntity user, String channel) {
        saveLoginUser(context, user, channel);
    }

    /** Drops the cached user (before another login). */
    public void clearCache() {
        UserSession.getInstance().clearLoginState();
    }

    /** Reports a click on the app's own ad. Ad statistics are not rebuilt: reports nothing. */
    public static void reportAdClick(Context context, int adType, String position, String adId) {
    }

    /** Reports an ad event. Ad statistics are not rebuilt: reports nothing. */
    public static void reportAdEvent(Object adId, String position, String name) {
    }
}
