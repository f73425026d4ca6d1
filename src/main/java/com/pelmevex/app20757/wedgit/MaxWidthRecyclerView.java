/*
 * Caps the width the parent offers at 70% of the display width, keeping the parent's measure mode.
 */
package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list no wider than a chat bubble: 70% of the screen. */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, on a 1080 px display the cap is 756: an offer of 1000 becomes 756, and an
        // offer of 600 stays 600.
        int max = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthSpec), max), MeasureSpec.getMode(widthSpec)), heightSpec);
    }
}
