/*
 * Builds its whole view in code: one vertical LinearLayout holding title, message, confirm and
 * cancel in that order, set as the content view in the constructor. The setters change the views
 * in place and return the dialog for chaining but do not show it, so callers end with show().
 * showContent shows the dialog by itself.
 */
package app.client.core.dialog.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice with a title, a message and one confirm button, set up by chained calls; or, through
 * showContent, a question with confirm and cancel buttons.
 */
public class ConfirmDialog extends Dialog {

    private final TextView title;
    private final TextView message;
    private final Button confirm;
    private final Button cancel;

    public ConfirmDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so the space around the content changes with screen density.
        root.setPadding(48, 48, 48, 24);
        title = new TextView(context);
        message = new TextView(context);
        confirm = new Button(context);
        cancel = new Button(context);
        // Hidden until showContent is called; with the chained setters alone, only the confirm
        // button appears.
        cancel.setVisibility(View.GONE);
        root.addView(title);
        root.addView(message);
        root.addView(confirm);
        root.addView(cancel);
        setContentView(root);
    }

    public static ConfirmDialog newInstance(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog title(String text) {
        title.setText(text);
        return this;
    }

    public ConfirmDialog message(String text) {
        message.setText(text);
        return this;
    }

    public ConfirmDialog messageColor(int color) {
        message.setTextColor(color);
        return this;
    }

    public ConfirmDialog confirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public ConfirmDialog confirmColor(int color) {
        confirm.setTextColor(color);
        return this;
    }

    /**
     * Only the given listener runs on a click. Nothing here dismisses the dialog, so the listener
     * must do that if it is wanted.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    public Button getConfirmButton() {
        return confirm;
    }

    /**
     * No listener is attached to cancel here; callers set one through this button.
     */
    public Button getCancelButton() {
        return cancel;
    }

    /** Shows the question with both buttons. */
    public void showContent(String titleText, String messageText, String confirmText, String cancelText) {
        title.setText(titleText);
        message.setText(messageText);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        cancel.setVisibility(View.VISIBLE);
        show();
    }
}
