/*
 * Passes url and newTask straight through to DirectUtil.openDirect and adds no checks of its own.
 */
package lib.app.core.router;

import android.content.Context;

import com.pelmevex.app20757.util.DirectUtil;

/** Opens the app's links. */
public class Router {

    public static void openUrl(Context context, String url, boolean newTask) {
        DirectUtil.openDirect(context, url, newTask);
    }
}
