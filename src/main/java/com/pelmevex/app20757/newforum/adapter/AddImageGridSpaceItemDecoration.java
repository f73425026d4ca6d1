/*
 * Gives each grid cell a margin of half the spacing on every side, so two neighbours together
 * leave the full spacing between them. For example, 8 dp at 2x density is 16 px. That gives 8 px
 * per side, 16 px between cells and 8 px at the grid's edge.
 */
package com.pelmevex.app20757.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * Leaves space dp around each cell of the picture grid.
 */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        this.space = DensityUtil.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
