package shared.base.core.util;

import android.util.Log;

/**
 * Records what went wrong (here: in the log).
 */
public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Object error) {
        Log.e("ErrorReporter", String.valueOf(error));
    }
}
