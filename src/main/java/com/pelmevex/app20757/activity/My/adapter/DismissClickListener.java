/*
 * Handles the cancel button of the confirm dialog built by ReceiveClickListener: a click only
 * dismisses the dialog, so no receive request is sent.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.view.View;

import app.client.core.dialog.login.ConfirmDialog;

public class DismissClickListener implements View.OnClickListener {
    public final ReceiveClickListener receiveClickListener;
    public final ConfirmDialog dialog;

    public DismissClickListener(ReceiveClickListener receiveClickListener, ConfirmDialog dialog) {
        this.receiveClickListener = receiveClickListener;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
