package com.pelmevex.app20757.util;

import android.app.Activity;

import shared.app.core.util.SessionManager;

/** The older screens' name for the login screens' registry (SessionManager), closed after a login. */
public class ActivityRegistry {

    private static final ActivityRegistry instance = new ActivityRegistry();

    public static ActivityRegistry getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        SessionManager.getInstance().removeActivity(activity);
        SessionManager.getInstance().addActivity(activity);
    }

    public void unregister(Activity activity) {
        SessionManager.getInstance().removeActivity(activity);
    }
}
