/*
 * Builds a horizontal bar holding a single hint text view that takes all the row's spare width.
 */
package com.pelmevex.app20757.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The reply bar at the bottom of a web page, with its prompt. */
public class BottomReplayComponent extends LinearLayout {

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView hint = new TextView(context);
        hint.setText("\u8bf4\u70b9\u4ec0\u4e48\u5427");
        // Padding is 12dp in pixels, e.g. 36 px at density 3; a width of 0 with weight 1 lets the
        // hint fill the row.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        hint.setPadding(pad, pad, pad, pad);
        addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
