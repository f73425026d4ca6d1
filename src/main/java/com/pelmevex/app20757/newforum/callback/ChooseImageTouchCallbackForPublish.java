/*
 * Same drag rules as the image-picker callback, but the last row is locked at every list size, not
 * only below 9 items. That row is rejected both as a drag source and as a drop target. Grids drag
 * in four directions, while other layouts drag only left and right. Accepted moves go to the
 * ItemTouchAdapter, and swiping is disabled.
 */
package com.pelmevex.app20757.newforum.callback;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish  extends ItemTouchHelper.Callback  {

    private Drawable background = null;
    private int bkcolor = -1;
    private ItemTouchAdapter itemTouchAdapter;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // There is no count threshold here: with 3 items, position 2 gets no flags, and with 12
        // items position 11 is still locked.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            /* 当前item为添加按钮item时 不允许有任何操作 */
            return makeMovementFlags(0, 0);
        }
        //GridLayoutManager:上下左右
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        //其他为线性布局，拖拽只有左右
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Skipping super during a drag leaves the held view untranslated by dX and dY.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
            /* 拖拽操作时不绘制 */
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == recyclerView.getAdapter().getItemCount() - 1) {
            /* 源位置是添加按钮Item时 不进行任何操作*/
            return false;
        }
        // Blocks drops onto the locked last row. With 3 items, moving position 0 onto 2 returns
        // false.
        if (toPosition == recyclerView.getAdapter().getItemCount() - 1) {
            /* 目标位置是添加按钮Item时 不进行任何操作*/
            return false;
        }
        // A true result makes ItemTouchHelper treat the swap as done; the adapter callback must
        // update data and notify.
        itemTouchAdapter.onMove(fromPosition, toPosition, source);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int index = viewHolder.getAdapterPosition();
        itemTouchAdapter.onSwiped(index);
    }

    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener onDragListener) {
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
