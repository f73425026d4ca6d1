/*
 * Drag-reorder rules for a RecyclerView of chosen images, handed to an ItemTouchHelper.
 * getMovementFlags and onMove both lock the last row while the adapter holds fewer than 9 items,
 * so that row can neither be dragged nor be a drop target. Every other row starts dragging on long
 * press. Accepted moves go to the ItemTouchAdapter, which owns the data and must reorder it; this
 * class changes nothing itself, and swiping is disabled.
 */
package com.pelmevex.app20757.newforum.callback;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    private Drawable background = null;
    private int bkcolor = -1;
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With 5 items, position 4 gets no flags. With 9 or more items the count test fails, so
        // the last row becomes draggable like the rest.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1
                && recyclerView.getAdapter().getItemCount() < 9) {
            /* 当前item为添加按钮item时 不允许有任何操作 */
            return makeMovementFlags(0, 0);
        }
        //GridLayoutManager:上下左右
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // A grid can reorder along both axes, so all four drag directions are allowed while
            // swipe flags stay 0.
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
        // Skipping super during a drag means the held view is not translated by dX and dY; other
        // action states still get the default drawing.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
            /* 拖拽操作时不绘制 */
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1
                && recyclerView.getAdapter().getItemCount() < 9) {
            /* 源位置是添加按钮Item时 不进行任何操作*/
            return false;
        }
        // The target is checked as well because a movable row can be dropped onto the locked last
        // row. With 4 items, dragging position 1 onto 3 returns false.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1
                && recyclerView.getAdapter().getItemCount() < 9) {
            /* 目标位置是添加按钮Item时 不进行任何操作*/
            return false;
        }
        // Returning true tells ItemTouchHelper the move happened, so the adapter must already have
        // reordered its data and notified the RecyclerView.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Touch swiping is off, so this runs only if a swipe is started by other means; the
        // adapter position is passed unchanged.
        int index = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(index);
    }

    public ChooseImageTouchCallback setOnDragListener(OnDragListener onDragListener) {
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
