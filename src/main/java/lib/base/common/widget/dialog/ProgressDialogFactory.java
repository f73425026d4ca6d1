/*
 * Returns a new ProgressDialog, not yet shown, that a tap outside it won't close; the back key
 * still can.
 */
package lib.base.common.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** Makes the app's progress dialogs. */
public class ProgressDialogFactory {

    public static ProgressDialog create(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
