/*
 * Dialog with one note field capped at 30 characters plus OK and cancel buttons; callers get these
 * views through the getters and attach their own handlers. showInfo opens the dialog for editing
 * with both buttons and raises the keyboard after a short delay. showOneBtn opens it with a
 * relabeled OK button as the only button.
 */
package com.pelmevex.app20757.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app20757.R;

import lib.util.common.ThreadUtil;

public class AddPicNoteDialog extends Dialog {

    private EditText et_note;
    private TextView mOkButton;
    private TextView mCancelButton;

    public AddPicNoteDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public AddPicNoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * The layout must be set before findViewById runs, or every lookup returns null.
     */
    private void init() {
        setContentView(R.layout.dialog_addpic_note);
        et_note = (EditText) findViewById(R.id.et_note);
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        et_note.setFilters(filters);
        mOkButton = (TextView) findViewById(R.id.ok);
        mCancelButton = (TextView) findViewById(R.id.cancel);
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }

    public TextView getOkButton() {
        return mOkButton;
    }

    /**
     * Writes the size straight into the window's attributes and then pushes them through
     * onWindowAttributesChanged, so the window applies them.
     */
    public void setWidthAndHeight(int width, int height) {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = width;
        params.height = height;
        this.onWindowAttributesChanged(params);
    }

    public void showInfo(String content) {
        et_note.setText(content);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        // The keyboard is requested 200 ms after show(), once the dialog window is up, so the
        // focus request lands on a field that is already displayed.
        ThreadUtil.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200);
    }

    public void showKeyboard() {
        if (et_note != null) {
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(et_note, 0);
        }
    }

    public void showOneBtn(String content, String leftButtonStr) {
        et_note.setText(content);
        // Scrolling movement lets long content scroll inside the field; cancel is hidden, which
        // leaves OK as the single button.
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(leftButtonStr);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }
}
