package common.app.core.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app20757.activity.LoginActivity;

/** Opens screens that several pages send the user to. */
public class IntentUtil {

    /** The login screen; from names the page that asked (may be empty). */
    public static void jumpToLogin(Context context, String from, boolean newTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", from);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
