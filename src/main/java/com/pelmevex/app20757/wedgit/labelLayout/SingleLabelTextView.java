package com.pelmevex.app20757.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** One tag label (a theme type of a board): a text on the label's background. */
public class SingleLabelTextView extends AppCompatTextView {

    public SingleLabelTextView(Context context) {
        super(context);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
