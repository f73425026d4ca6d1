/*
 * Shows a post item's pictures in a four-column grid with an ItemTouchHelper attached for moving
 * cells by touch. The first dealWithData call builds the adapter, the spacing decoration and the
 * touch helper. Later calls only pass the new attachment list to the adapter. After either path,
 * the grid scrolls to its last cell.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.newforum.adapter.AddImageAdapter;
import com.pelmevex.app20757.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app20757.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View rootView = View.inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public void dealWithData(ForumItemEntity forumItemEntity, int space) {
        if (recyclerView.getAdapter() == null) {
            // The adapter gets both the attaches list and the entity that owns it. space only
            // takes effect on this first call, because later calls skip adding the decoration.
            addDragImageAdapter = new AddImageAdapter(mContext, forumItemEntity.attaches, forumItemEntity);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, space));
            recyclerView.setLayoutManager(manager);
            ItemTouchHelper.Callback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }
        // Scrolls only when there are at least two cells: with 5 cells it scrolls to position 4,
        // and with 1 cell it stays put.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }
    }
}
