/*
 * Draws one dot per banner item in a horizontal row and fills the dot of the current page.
 * setViewPager swaps the page-change listener over to the new pager, rebuilds the dots from the
 * adapter's item count and paints the current item. After that, each page selection repaints every
 * dot through select. With an AutoPagerAdapter the dot count is its real item count, so a looping
 * page position is folded back onto the dots.
 */
package com.pelmevex.app20757.wedgit.autoviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** One dot per banner item under an AutoViewPager; the dot of the item on screen is filled. */
public class AutoCircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager needs its adapter before this is called, because the dot count is read only here;
     * a later adapter change does not rebuild the dots.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = pager;
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reacts only while this pager is still the attached one, so a listener made for
                // an earlier pager cannot repaint the dots.
                if (viewPager == pager) {
                    select(position);
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        removeAllViews();
        int count = realCount();
        // Dots are 6dp across with half that as margin on each side; at density 3 that is 18 px
        // dots with 9 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(pager.getCurrentItem());
    }

    private int realCount() {
        // The looping adapter's getCount is the item count times LOOPS, so the real count is used
        // to get exactly one dot per item.
        if (viewPager.getAdapter() instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) viewPager.getAdapter()).getRealCount();
        }
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private void select(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each dot gets a fresh oval; position % count folds a loop position onto a dot, e.g.
            // position 2005 with 5 dots fills dot 0.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position % count ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
