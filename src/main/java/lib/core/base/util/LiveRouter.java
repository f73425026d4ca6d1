package lib.core.base.util;

import android.content.Context;
import android.content.Intent;

/** Tells the app's live pages that something about a live changed (type 2: its host was followed). */
public class LiveRouter {

    public static final String ACTION_LIVE_CHANGED = "com.pelmevex.app20757.LIVE_CHANGED";

    public static void notifyChanged(Context context, int type) {
        context.sendBroadcast(new Intent(ACTION_LIVE_CHANGED).setPackage(context.getPackageName()).putExtra("type", type));
    }
}
