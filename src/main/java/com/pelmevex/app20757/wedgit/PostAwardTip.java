package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The tip over a post's share or like button telling what doing it earns; none is offered here, so it stays hidden. */
public class PostAwardTip extends AppCompatTextView {

    public PostAwardTip(Context context) {
        super(context);
    }

    public PostAwardTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
