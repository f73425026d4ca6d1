/*
 * Inflates a fixed layout once in the constructor and keeps its message view and two button views,
 * which the show methods fill and the getters return. The three-argument showInfo makes the cancel
 * button visible again. That matters because the two-argument form hides it, and the same dialog
 * may be shown again in either form. Each button getter returns one of the two stored views, so a
 * listener set through any alias reaches the same button.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelmevex.app20757.R;

/**
 * A dialog with a message and two buttons: the confirming one (ok / positive) and the one that
 * backs out (cancel / negative). Callers set the buttons' listeners after showInfo.
 */
public class Custom2btnDialog extends Dialog {

    private final TextView contentView;
    private final TextView okButton;
    private final TextView cancelButton;

    public Custom2btnDialog(Context context) {
        // The one-argument constructor uses the app's DialogTheme style.
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_2btn);
        contentView = findViewById(R.id.dialog_content);
        okButton = findViewById(R.id.dialog_ok);
        cancelButton = findViewById(R.id.dialog_cancel);
    }

    public void showInfo(String content, String okText, String cancelText) {
        contentView.setText(content);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        // Visibility is restored because the one-button form leaves the cancel button gone.
        cancelButton.setVisibility(android.view.View.VISIBLE);
        show();
    }

    public TextView getConfirmView() {
        return getConfirmButton();
    }

    public TextView getCancelView() {
        return getCancelButton();
    }

    public void show(String content, String okText, String cancelText) {
        showInfo(content, okText, cancelText);
    }

    /** The one-button form: the cancel button is hidden. */
    public void showInfo(String content, String okText) {
        // The cancel button stays hidden until the three-argument form shows it again.
        cancelButton.setVisibility(android.view.View.GONE);
        contentView.setText(content);
        okButton.setText(okText);
        show();
    }

    public TextView getMessageView() {
        return contentView;
    }

    public TextView getContentView() {
        // All three content getters return the same message view.
        return getContentTextView();
    }

    public TextView getContentTextView() {
        return contentView;
    }

    public TextView getOkButton() {
        return okButton;
    }

    public TextView getPositiveButton() {
        return okButton;
    }

    public TextView getConfirmButton() {
        return okButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getNegativeButton() {
        return cancelButton;
    }
}
