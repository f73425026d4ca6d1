/*
 * A text watcher keeps the right compound-drawable slot in step with the content, so the mark is
 * there exactly while the field holds text. onTouchEvent reads that same slot to learn whether the
 * mark is showing and whether a lifted finger landed on it.
 */
package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input field with a clear mark at its end while it holds text. A tap on the mark calls the
 * OnClickClearListener, or clears the field when none is set.
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnClickClearListener {
        void onClick();
    }

    private OnClickClearListener onClickClearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // The platform edit-text style is passed as the default style attribute, so the field
        // keeps the standard input look.
        super(context, attrs, android.R.attr.editTextStyle);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
        // This runs once here because text set from XML is applied inside the super constructor,
        // before the watcher exists.
        updateClearMark();
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        onClickClearListener = listener;
    }

    private void updateClearMark() {
        // Bounds must be set by hand because setCompoundDrawables draws each drawable with the
        // bounds it already has.
        Drawable clear = length() > 0 ? getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel) : null;
        if (clear != null) {
            clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        }
        // The left, top and bottom slots keep whatever they held; only the right slot changes.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], clear, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        // The hit zone runs from the mark's left edge to the right padding and beyond. For
        // example, width 400, right padding 16 and a 48-wide mark give x ≥ 336. Only the up event
        // counts, so down and move events still reach the field.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            } else {
                setText("");
            }
            // The up event is consumed so the field doesn't also treat it as a tap that places the
            // cursor.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
