/*
 * Shows the number in a confirm dialog with cancel and call buttons. Call starts ACTION_DIAL with
 * a tel: URI, which opens the dialer with the number filled in and places no call by itself.
 */
package lib.base.app.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Asks before calling a number; calling opens the phone's dialer with it. */
public class PhoneCallDialog {

    private final Context context;

    public PhoneCallDialog(Context context) {
        this.context = context;
    }

    public void showPhone(String mobile) {
        new AlertDialog.Builder(context)
                .setMessage(mobile)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile))))
                .show();
    }
}
