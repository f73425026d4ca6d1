/*
 * Shows a horizontally scrolling row of text tabs built from a ViewPager adapter's page titles,
 * and onDraw paints a rounded bar under the tab at currentPosition. setViewPager has to run first.
 * It registers a page listener that selects tabs and forwards every pager event to the delegate
 * listener, and then it builds the tabs. notifyDataSetChanged reads the pager, so it relies on
 * that order. A tap reports select, unselect or reselect to the tab listener and then sets the
 * pager item, and the pager's page-selected event moves currentPosition. Style setters restyle the
 * tabs or redraw the bar at once.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.base.ui.tab.OnTabSelectListener;

/**
 * A row of tabs, one per page of a ViewPager, with a line under the selected one. A tap on a tab
 * turns the pager to its page, and turning the pager selects the tab.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {

    /**
     * Holds one TextView per page, and a child's index equals its page position. onDraw and
     * updateTabStyles rely on that match.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnTabSelectListener onTabSelectListener;
    /**
     * Index of the selected tab. Only select changes it, through the page listener or a rebuild.
     */
    private int currentPosition;
    private int textBold = Typeface.NORMAL;
    private float textSelectSize = 16;
    private float textUnselectSize = 14;
    private int indicatorStyle;
    private float indicatorHeight;
    private float indicatorCornerRadius;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private float indicatorMarginLeft;
    private float indicatorMarginRight;
    private float indicatorMarginBottom;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to the full width when the tabs together are
        // narrower than the view.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the bar is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#E05A2B"));
        // The default bar height is 2 dp, converted to pixels.
        indicatorHeight = dp(2);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener to the pager, and none is removed here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The tab is selected before forwarding, so the delegate already sees the new
                // current tab.
                select(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives a count of zero, so no tabs are added.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab label.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) dp(12), 0, (int) dp(12), 0);
            // This is a final copy of i for the lambda, so each tab reports its own index.
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the new tabs to match the page the pager is on.
        select(viewPager.getCurrentItem());
    }

    private void onTabClick(int position) {
        if (onTabSelectListener != null) {
            // currentPosition still holds the old tab here, because the pager only moves at
            // setCurrentItem below. The listener therefore hears unselect of the old tab, then
            // select of the new one.
            if (position == currentPosition) {
                onTabSelectListener.onTabReselect(position);
            } else {
                onTabSelectListener.onTabUnselect(currentPosition);
                onTabSelectListener.onTabSelect(position);
            }
        }
        // For a new position, the pager reports the change and the page listener selects the tab.
        // Tapping the current tab leaves the selection as it is.
        viewPager.setCurrentItem(position);
    }

    private void select(int position) {
        currentPosition = position;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentPosition;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setSelected(selected);
            // The selected tab is black and the others are gray, and sizes are in sp.
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSelectSize : textUnselectSize);
            tab.setTypeface(Typeface.DEFAULT, selected ? textBold : Typeface.NORMAL);
        }
        // Redraws the view so the bar moves under the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index with no tab, for example when there are no pages,
        // and then nothing is drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // By default the bar spans the whole tab, less the left and right margins.
        float left = tab.getLeft() + indicatorMarginLeft;
        float right = tab.getRight() - indicatorMarginRight;
        // Title-width modes centre the bar on the tab and ignore the side margins. For example, a
        // 40 px title in a tab from 100 to 180 has its centre at 140, and half mode gives a 20 px
        // bar from 130 to 150.
        if (indicatorWidthEqualTitle || indicatorWidthHalfTitle) {
            TextView title = (TextView) tab;
            float width = title.getPaint().measureText(title.getText().toString());
            if (indicatorWidthHalfTitle) {
                width /= 2;
            }
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            left = center - width / 2;
            right = center + width / 2;
        }
        // Measured from this view's bottom edge, the bar ends indicatorMarginBottom above it and
        // is indicatorHeight tall.
        float bottom = getHeight() - indicatorMarginBottom;
        indicatorRect.set(left, bottom - indicatorHeight, right, bottom);
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /** The typeface style (e.g. Typeface.BOLD) of the selected tab's title. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        // The new style applies to the tabs at once.
        updateTabStyles();
    }

    public void setTextsize(float sp) {
        // Sets only the selected tab's size, in sp. Unselected tabs keep textUnselectSize.
        textSelectSize = sp;
        updateTabStyles();
    }

    public void setTextUnselectSize(int sp) {
        // Sets only the unselected size, in sp.
        textUnselectSize = sp;
        updateTabStyles();
    }

    /** Kept for the skin's tab style; every style draws the same line here. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
    }

    public void setIndicatorHeight(float dp) {
        // The value is given in dp and stored in pixels.
        indicatorHeight = dp(dp);
        invalidate();
    }

    public void setIndicatorCornerRadius(float dp) {
        indicatorCornerRadius = dp(dp);
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equalTitle) {
        indicatorWidthEqualTitle = equalTitle;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean halfTitle) {
        indicatorWidthHalfTitle = halfTitle;
        invalidate();
    }

    /** Margins of the line in dp; the top one has no effect on a line drawn at the bottom. */
    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        indicatorMarginLeft = dp(left);
        indicatorMarginRight = dp(right);
        indicatorMarginBottom = dp(bottom);
        invalidate();
    }

    private float dp(float dp) {
        // Converts dp to pixels. For example, 2 dp at density 3.0 is 6 px.
        return dp * getResources().getDisplayMetrics().density;
    }
}
