/*
 * A FrameLayout that logs each touch event's action code via LogUtil and then dispatches it
 * normally, returning the default result unchanged.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import lib.base.util.LogUtil;

public class MyView  extends FrameLayout {
    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtil.d("MyView"+ev.getAction()+"==============");
        return super.dispatchTouchEvent(ev);
    }
}
