/*
 * Scrolls its own content vertically to slide the first child (the header) up out of view above
 * the second (the pages). onMeasure lets the header take its full height, makes the pages the
 * layout's height less toolbarHeight, and derives maxY from those sizes. The touch methods turn
 * vertical drags into scrollBy calls. scrollTo keeps every offset within 0..maxY and reports it to
 * the listener.
 */
package com.pelmevex.app20757.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import lib.app.module.scroll.ScrollableHelper;

/**
 * A header (the first child) over the pages (the second child). Dragging up scrolls the header
 * away until the pages sit under the toolbar (maxY); dragging down brings it back once the
 * followed page (getHelper().setScrollTarget) shows its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    /**
     * When false, drags are neither intercepted nor applied.
     */
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    private float downY;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** The height of the bar that stays over the collapsed header. */
    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (getChildCount() < 2 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View header = getChildAt(0);
        // An unspecified height lets the header measure to its full content height.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        View pages = getChildAt(1);
        pages.measure(getChildMeasureSpec(widthMeasureSpec, 0, pages.getLayoutParams().width),
                MeasureSpec.makeMeasureSpec(Math.max(0, height - toolbarHeight), MeasureSpec.EXACTLY));
        maxY = Math.max(0, header.getMeasuredHeight() - toolbarHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        // If the header has become shorter, an offset beyond the new maxY is pulled back.
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                // The down event is never intercepted, so children still receive the touch.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (canScroll && Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < maxY) || (dy > 0 && getScrollY() > 0 && helper.isTop()))) {
                    // Resetting lastY makes scrolling start from here instead of jumping by the
                    // slop.
                    lastY = event.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && canScroll) {
            // A finger moving up gives a positive delta, which scrolls the content up. scrollBy
            // goes through scrollTo, which clamps the result.
            scrollBy(0, Math.round(lastY - event.getY()));
            lastY = event.getY();
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, 700 with maxY 650 becomes 650. The listener is told even when the offset
        // did not change, but never when maxY is 0.
        int target = Math.max(0, Math.min(y, maxY));
        if (target != getScrollY()) {
            super.scrollTo(x, target);
        }
        if (onScrollListener != null && maxY > 0) {
            onScrollListener.onScroll(target, maxY);
        }
    }
}
