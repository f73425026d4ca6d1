/*
 * Handles the confirm button of the dialog opened by ReceiveClickListener: it starts the receive
 * request through that listener's view holder for its entity's envelope id, then dismisses the
 * dialog.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.view.View;

import app.client.core.dialog.login.ConfirmDialog;

public class ConfirmClickListener implements View.OnClickListener {
    public final ReceiveClickListener receiveClickListener;
    public final ConfirmDialog dialog;

    public ConfirmClickListener(ReceiveClickListener receiveClickListener, ConfirmDialog dialog) {
        this.receiveClickListener = receiveClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        RedPacketListViewHolder.receiveEnvelope(this.receiveClickListener.holder, this.receiveClickListener.entity.getUser_envelope_id());

        dialog.dismiss();
    }
}
