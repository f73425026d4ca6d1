package com.pelmevex.app20757;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app20757.activity.LoginActivity;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;
import lib.common.user.session.UserSession;
import shared.common.utils.AccountUtils;

/**
 * The Application: holds the app-wide event bus (EventBus 2.4.0, delivering to the
 * subscribers' onEvent / onEventMainThread), the application context and the cached forum list.
 */
public class MyApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context mContext;
    /** Basic mode: set by BaseFunctionSettingActivity when it finishes. */
    public static boolean isBaseFunctionMode;

    private static EventBus bus;
    private static final List<Object> parentForumsList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        MMKV.initialize(this);
        isBaseFunctionMode = MMKV.defaultMMKV().getBoolean("useBaseFunctionMode", false);
        bus = new EventBus();
        parentForumsList.clear();
        AccountUtils.track(this);
        // A user still signed in from an earlier run gets back the IM account that the login gave.
        if (UserSession.getInstance().isLogin()) {
            LoginActivity.getImAccount(false, UserSession.getInstance().getUid());
        }
    }

    public static EventBus getBus() {
        if (bus == null) {
            bus = new EventBus();
        }
        return bus;
    }

    /** The forum columns cached for the session; cleared when the account changes. */
    public static List<Object> getParentForumsList() {
        return parentForumsList;
    }

    /** The device's Android ID. */
    public static String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
