/*
 * Builds a fresh AlertDialog on each call, and every public show variant forwards to show(). Only
 * the positive button runs onAgree. The negative button has no listener, so the dialog just closes
 * and the action does not run.
 */
package shared.app.core.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to accept the service agreement and privacy policy; accepting runs the action. */
public class PrivacyDialog {

    /**
     * Needs to be a context that can show a dialog, since each call builds one from it.
     */
    private final Context context;

    public PrivacyDialog(Context context) {
        this.context = context;
    }

    public void show(final Function0<Unit> onAgree) {
        new AlertDialog.Builder(context)
                .setTitle("服务协议和隐私政策")
                .setMessage("请阅读并同意《用户服务协议》和《隐私政策》后继续")
                .setPositiveButton("同意", (dialog, which) -> onAgree.invoke())
                .setNegativeButton("不同意", null)
                .show();
    }

    public void showAgreement(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showWithAgreeCallback(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showDialog(Function0<Unit> onAgree) {
        show(onAgree);
    }

    public void showWithAgreeAction(Function0<Unit> onAgree) {
        show(onAgree);
    }
}
