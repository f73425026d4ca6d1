package com.pelmevex.app20757.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a "direct" target that the server hands out (a link).
 */
public class DirectUtil {

    /** Opens the link; an empty one opens nothing. newTask starts it in a task of its own. */
    public static void openDirect(Context context, String direct, boolean newTask) {
        if (TextUtils.isEmpty(direct)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(direct));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
