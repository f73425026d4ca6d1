package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/** The info-flow forum tab row over a ViewPager: the same row of tabs as QFSlidingTabLayout. */
public class CommonTabLayout extends QFSlidingTabLayout {

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
