/*
 * Lays out a title, a message and one button in code, and stops outside touches from dismissing
 * it. showInfo fills the texts and shows the dialog; the caller wires the button through
 * getConfirmButton, which does not dismiss on its own.
 */
package shared.base.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A tip with one button: title (may be empty), message, the button's text. */
public class TipDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button confirm;

    public TipDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        title = new TextView(context);
        message = new TextView(context);
        confirm = new Button(context);
        root.addView(title);
        root.addView(message);
        root.addView(confirm);
        setContentView(root);
        // Only outside touches are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void showInfo(String titleText, String messageText, String confirmText) {
        title.setText(titleText);
        // An empty or null title is hidden, and a non-empty one makes it visible again when the
        // dialog is reused.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        message.setText(messageText);
        confirm.setText(confirmText);
        show();
    }

    public Button getConfirmButton() {
        return confirm;
    }
}
