/*
 * Builds its layout in code: a vertical root with the message on top and a row holding cancel and
 * then confirm. Each show method sets the texts and the cancel button's visibility before showing,
 * so one instance can switch between the two-button and one-button forms. Callers attach click
 * handlers through the getters.
 */
package shared.app.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The login screens' message dialog: a text with a confirm button and an optional cancel button. */
public class LoginFailDialog extends Dialog {

    private final TextView message;
    private final Button confirm;
    private final Button cancel;

    public LoginFailDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        message = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new Button(context);
        confirm = new Button(context);
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(message);
        root.addView(buttons);
        setContentView(root);
    }

    public void showInfo(String text, String confirmText, String cancelText) {
        message.setText(text);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        // Made visible again because an earlier showMessage may have hidden it.
        cancel.setVisibility(View.VISIBLE);
        show();
    }

    /** A message with the confirm button alone. */
    public void showMessage(String text, String confirmText) {
        message.setText(text);
        confirm.setText(confirmText);
        // GONE rather than INVISIBLE, so the confirm button takes the row alone.
        cancel.setVisibility(View.GONE);
        show();
    }

    /**
     * No listener is set on either button here, so a handler added through a getter has to dismiss
     * the dialog itself.
     */
    public Button getConfirmButton() {
        return confirm;
    }

    public Button getOkButton() {
        return confirm;
    }

    public Button getCancelButton() {
        return cancel;
    }
}
