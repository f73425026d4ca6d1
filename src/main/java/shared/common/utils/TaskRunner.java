/*
 * Holds one Handler bound to the main looper; post() queues the runnable there, so it runs later
 * on the UI thread even when called from it.
 */
package shared.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work to the main thread.
 */
public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
