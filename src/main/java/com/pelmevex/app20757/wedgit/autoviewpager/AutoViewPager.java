/*
 * Turns a ViewPager to the next page every 4 seconds on the main thread while it is attached to a
 * window. The next runnable reposts itself only while autoScroll is set and the adapter has more
 * than one page. startAutoScroll and stopAutoScroll flip that flag and clear pending posts, and
 * attach and detach call them. Every page selection, whether swiped or timed, is passed to the
 * restart listener.
 */
package com.pelmevex.app20757.wedgit.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that turns to the next page every few seconds while it is on screen, and tells
 * its restart listener the page it is on so a rebuilt pager can resume there.
 */
public class AutoViewPager extends ViewPager {

    private static final long INTERVAL = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRestartListener onRestartListener;
    private boolean autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the chain when scrolling is off or there is nothing to turn to; it does not
            // resume until startAutoScroll runs again.
            if (autoScroll && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoViewPager(Context context) {
        this(context, null);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onRestartListener != null) {
                    onRestartListener.onRestart(position);
                }
            }
        });
    }

    public void startAutoScroll() {
        // Clears any pending post first, so repeated starts (e.g. a manual start followed by an
        // attach) never run two chains at once.
        stopAutoScroll();
        autoScroll = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public void setOnRestartListener(OnRestartListener onRestartListener) {
        this.onRestartListener = onRestartListener;
    }

    public interface OnRestartListener {
        void onRestart(int position);
    }
}
