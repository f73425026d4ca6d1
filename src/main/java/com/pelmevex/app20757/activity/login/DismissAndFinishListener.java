/*
 * Confirm-button handler for the TipDialog that ThirdLoginSubmitCallback shows on ret 10004. It
 * closes the dialog, posts a LoginStateEvent on the application bus, then finishes the fill-in
 * activity held by that callback.
 */
package com.pelmevex.app20757.activity.login;

import android.view.View;

import com.pelmevex.app20757.MyApplication;

import shared.app.core.event.LoginStateEvent;
import shared.base.common.widget.dialog.TipDialog;

class DismissAndFinishListener implements View.OnClickListener {

    private final ThirdLoginSubmitCallback submitCallback;
    private final TipDialog dialog;

    public DismissAndFinishListener(ThirdLoginSubmitCallback submitCallback, TipDialog dialog) {
        this.submitCallback = submitCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new LoginStateEvent());
        submitCallback.activity.finish();
    }
}
