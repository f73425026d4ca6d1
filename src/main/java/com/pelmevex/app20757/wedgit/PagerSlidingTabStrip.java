package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** The older screens' tab strip over a ViewPager: the same row of tabs as QFSlidingTabLayout. */
public class PagerSlidingTabStrip extends QFSlidingTabLayout {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
