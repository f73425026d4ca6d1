package common.ui.window;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/** Window helpers. */
public final class WindowUtil {

    private WindowUtil() {
    }

    /** Lays the screen out under the status bar, for pages whose content fills the whole window. */
    public static void prepare(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
