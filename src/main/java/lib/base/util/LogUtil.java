/*
 * Thin wrappers over android.util.Log: d, debug, print and error use the fixed tag, the
 * two-argument forms take their own, and log writes at info level.
 */
package lib.base.util;

import android.util.Log;

/**
 * The app's log: every message goes to logcat under the given tag, or "LogUtil".
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String message) {
        // String.valueOf writes a null message as the text "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        d(message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void print(String message) {
        d(message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
