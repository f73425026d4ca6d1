/*
 * Starts the login screen from the application context.
 */
package com.pelmevex.app20757.util;

import android.content.Intent;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.activity.LoginActivity;

/**
 * Sends a signed-out user to the login screen.
 */
public class LoginUtil {

    public static void goToLogin() {
        Intent intent = new Intent(MyApplication.mContext, LoginActivity.class);
        // Needed because the application context is not an activity and can't start one in an
        // existing task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.mContext.startActivity(intent);
    }
}
