package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The warning bar of the login and registration forms: showWarning shows the message, and the bar
 * hides itself again after a moment.
 */
public class WarningView extends AppCompatTextView {

    static final long SHOW_MILLIS = 2000;

    private final Runnable hide = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFF1E0"));
        setTextColor(Color.parseColor("#E05A2B"));
        setPadding(16, 16, 16, 16);
        setVisibility(GONE);
    }

    public void showWarning(String warning) {
        setText(warning);
        setVisibility(VISIBLE);
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
