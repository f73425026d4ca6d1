/*
 * Feeds every touch on the bar to a GestureDetector and calls the double-click listener when that
 * detector reports a double tap.
 */
package com.pelmevex.app20757.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import lib.app.core.widget.doubleclick.OnDoubleClickListener;

/** A title bar that tells its OnDoubleClickListener when it is tapped twice. */
public class DoubleTapRelativeLayout extends RelativeLayout {

    private final GestureDetector gestureDetector;
    private OnDoubleClickListener onDoubleClickListener;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector following the gesture, so it can see
                // the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // With no listener set, the double tap is still consumed but does nothing.
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because onDown returns true, the detector claims the down event, so super.onTouchEvent
        // only sees events the detector does not consume.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        onDoubleClickListener = listener;
    }
}
