/*
 * Keeps one Handler on the main looper, made lazily; getInstance makes a new one if the held one's
 * looper is not the main looper.
 */
package lib.base.util;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public class HandlerUtil extends Handler {

    private static HandlerUtil instance;

    private HandlerUtil() {
        super(Looper.getMainLooper());
    }

    public static synchronized HandlerUtil getInstance() {
        if (instance == null || instance.getLooper() != Looper.getMainLooper()) {
            instance = new HandlerUtil();
        }
        return instance;
    }
}
