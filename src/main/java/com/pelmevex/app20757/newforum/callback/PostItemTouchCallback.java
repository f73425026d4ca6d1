/*
 * Drag-reorder rules for a list of ForumItemEntity rows, with the first row (position 0) locked.
 * getMovementFlags gives it no flags, and onMove rejects it both as a source and as a target, so
 * nothing can be placed above it. Grids drag in four directions, while other layouts drag only up
 * and down. Moves go to the ItemTouchAdapter with raw adapter positions, but onSwiped subtracts
 * one from its index.
 */
package com.pelmevex.app20757.newforum.callback;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

public class PostItemTouchCallback extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = -1;
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;
    private List<ForumItemEntity> list;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> list) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.list = list;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Position 0 gets no flags, so a long press on it never starts a drag.
        if (viewHolder.getAdapterPosition() == 0) {
            /* 第一个item不允许有任何操作 */
            return makeMovementFlags(0, 0);
        }
        //GridLayoutManager:上下左右
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        //其他为线性布局，拖拽只有上下
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Unlike the image callbacks, super runs in every state, so the dragged view is translated
        // by dX and dY and follows the finger.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == 0) {
            /* 源位置是第一个Item时 不进行任何操作*/
            return false;
        }
        // Dropping onto row 0 is refused, which keeps the first row fixed at the top. Moving
        // position 2 onto 0 returns false.
        if (toPosition == 0) {
            /* 目标位置是第一个Item时 不进行任何操作*/
            return false;
        }

        // Both positions include the fixed first row; no offset is applied here, unlike onSwiped.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The index is shifted down by one so it excludes the first row: a swipe at adapter
        // position 3 reports index 2.
        int index = viewHolder.getAdapterPosition()-1;
        itemTouchAdapter.onSwiped(index);
    }

    public PostItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    public interface OnDragListener {
        void onStartDrag(int position, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder holder);
    }

    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder);

        void onStartDrag(int position, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder holder);

        void onSwiped(int position);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;//是否可以侧滑删除
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;//是否可拖拽
    }
}
