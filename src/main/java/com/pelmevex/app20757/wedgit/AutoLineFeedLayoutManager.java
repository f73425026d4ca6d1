/*
 * Lays out every adapter item on each layout pass, filling a line from the left padding and moving
 * down by the tallest item of the finished line when the next item would pass the right padding.
 * Auto-measure is on, so RecyclerView measures through this layout and the view's height follows
 * the rows used.
 */
package com.pelmevex.app20757.wedgit;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays the items out left to right, starting a new line when one doesn't fit. */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped first, so each pass rebuilds from position 0. Every item
        // is added, with none skipped or recycled off-screen, and there is no scrolling.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // The left > padding check keeps an item wider than the whole line on a line of its
            // own instead of wrapping before it. For example, with width 300 and three items 120
            // wide, the third starts at 240; 240 + 120 = 360 > 300, so it moves to the left
            // padding and top grows by the first line's height.
            if (left + childWidth > width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, left, top, left + childWidth, top + childHeight);
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
