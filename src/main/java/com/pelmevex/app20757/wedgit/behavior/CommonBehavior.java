package com.pelmevex.app20757.wedgit.behavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides a column's header away while its list is scrolled up and back while it is scrolled down
 * (by more than the scroll threshold), when the header sits in a CoordinatorLayout. Inside a
 * channel the channel's own header does that, so this one stays.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    private View child;
    private boolean inChannel;
    private int minOffset;
    private int maxOffset;
    private int scrollThreshold;
    private long duration = 300;
    private Interpolator interpolator;
    private boolean hidden;
    /** How far the list has scrolled in one direction since the header last moved. */
    private int scrolled;

    /** The behavior of the header view, set on it when its parent is a CoordinatorLayout. */
    public static CommonBehavior from(View view) {
        CommonBehavior behavior = new CommonBehavior();
        behavior.child = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        return this;
    }

    public CommonBehavior setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    public CommonBehavior setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void show() {
        hidden = false;
        animateTo(0);
    }

    public void hide() {
        hidden = true;
        animateTo(-Math.max(child.getHeight(), maxOffset));
    }

    private void animateTo(float y) {
        if (child != null) {
            child.animate().translationY(y).setDuration(duration).setInterpolator(interpolator).start();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return !inChannel && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
        if ((dy > 0) != (scrolled > 0)) {
            scrolled = 0;
        }
        scrolled += dy;
        int threshold = Math.max(scrollThreshold, minOffset);
        if (scrolled > threshold && !hidden) {
            hide();
            scrolled = 0;
        } else if (scrolled < -threshold && hidden) {
            show();
            scrolled = 0;
        }
    }
}
