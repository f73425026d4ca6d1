package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the tabbed "my" screens: a ViewPager. */
public class PaiViewPager extends ViewPager {

    public PaiViewPager(Context context) {
        super(context);
    }

    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
