/*
 * Toggles the activity window's keep-screen-on flag: start sets it and stop clears it, so the
 * calls are to be paired with playback starting and ending.
 */
package lib.app.module.widget.player;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the page's screen on while its player plays. */
public class PlayHelper {

    private final Activity activity;

    public PlayHelper(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stop() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
