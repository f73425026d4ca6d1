/*
 * Every touch on the bar goes first to a GestureDetector whose listener answers the double tap,
 * and the bar falls back to FrameLayout only when the detector declines the event. bindModule
 * stores the page's Module and asks for a new layout and a redraw.
 */
package com.pelmevex.app20757.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.app.core.widget.doubleclick.OnDoubleClickListener;

/**
 * The title bar of a home tab's page, bound to the page's module of the skin config. A double tap
 * on it calls the OnDoubleClickListener.
 */
public class MainTabBar extends FrameLayout {

    private final GestureDetector gestureDetector;
    private OnDoubleClickListener onDoubleClickListener;
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 48 dp minimum height, in pixels (e.g. density 3 gives 144 px).
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // onDown returns true so the detector claims the gesture from its first touch. Otherwise
        // the rest of a tap would not reach the bar and onDoubleTap would never run.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector takes the event, FrameLayout's own touch handling is skipped.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void bindModule(Module module) {
        // The module is only stored; refresh itself reads no setting from it.
        this.module = module;
        refresh();
    }

    /** Lays the bar out again after its settings changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }

    /**
     * null is accepted: double taps are then consumed with nothing called.
     */
    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        onDoubleClickListener = listener;
    }
}
