/*
 * Reuses the two-button dialog with its cancel button hidden, so only the ok button is left.
 * Callers set the message and button text, then hook the click to that button.
 */
package shared.app.common.dialog;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** A message with one button: the one-button form of Custom2btnDialog. */
public class SingleButtonDialog extends Custom2btnDialog {

    public SingleButtonDialog(Context context) {
        super(context);
        // Hidden in the constructor, so the button is gone for every instance; GONE also gives up
        // its space in the layout.
        getCancelButton().setVisibility(View.GONE);
    }

    public void setContent(String content, String buttonText) {
        getMessageView().setText(content);
        getOkButton().setText(buttonText);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        getOkButton().setOnClickListener(listener);
    }
}
