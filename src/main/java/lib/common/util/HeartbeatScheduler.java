package lib.common.util;

import android.os.Handler;
import android.os.Looper;

/** Runs the pages' delayed reports on the main thread; a page cancels its own when it closes. */
public final class HeartbeatScheduler {

    private static final HeartbeatScheduler INSTANCE = new HeartbeatScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private HeartbeatScheduler() {
    }

    public static HeartbeatScheduler getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Cancels the runnable if it has not run yet; null cancels nothing. */
    public void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
