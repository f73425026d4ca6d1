/*
 * Shows a text block's attached pictures as square thumbnails and keeps their order and notes in
 * the list it was given. A tap opens AddPicNoteDialog filled with the picture's note, and OK
 * stores the typed note on that attachment. As ChooseImageTouchCallback's ItemTouchAdapter, it
 * swaps entries on a move and removes them on a swipe. Both change the same list the caller passed
 * in.
 */
package com.pelmevex.app20757.newforum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app20757.newforum.widget.AddPicNoteDialog;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.Collections;
import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The pictures of a text block, in a grid that can be reordered by dragging; a tap on one writes
 * the note under it.
 */
public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {
    private final Context context;
    private final ForumItemEntity item;
    /**
     * Held by reference, not copied, so moves, swipes and notes change the caller's list. It is
     * not final because updateData replaces it.
     */
    private List<CommonAttachEntity> attaches;

    public AddImageAdapter(Context context, List<CommonAttachEntity> attaches, ForumItemEntity item) {
        this.context = context;
        this.attaches = attaches;
        this.item = item;
    }

    public void updateData(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView picture = new ImageView(context);
        // Each cell is a 76 dp square, and the grey background shows behind the picture until it
        // loads.
        int size = DensityUtil.dp2px(context, 76);
        picture.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setBackgroundColor(0xFFDDDDDD);
        return new RecyclerView.ViewHolder(picture) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CommonAttachEntity attach = attaches.get(position);
        ImageView picture = (ImageView) holder.itemView;
        ImageLoader.INSTANCE.loadImage(picture, attach.getUrl());
        // The note also serves as the picture's accessibility description.
        picture.setContentDescription(attach.getDesc());
        picture.setOnClickListener(v -> {
            final AddPicNoteDialog dialog = new AddPicNoteDialog(context);
            dialog.getOkButton().setOnClickListener(ok -> {
                attach.setDesc(dialog.getEdit().getText().toString());
                dialog.dismiss();
                // Looks the position up again instead of using the bound position, because a drag
                // may have moved the item since binding.
                notifyItemChanged(attaches.indexOf(attach));
            });
            dialog.getCancelButton().setOnClickListener(cancel -> dialog.dismiss());
            dialog.showInfo(attach.getDesc());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return attaches == null ? 0 : attaches.size();
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        // Swaps the two entries. For example, [A, B, C] with from 0 and to 1 becomes [B, A, C], so
        // repeated one-step moves carry an item along the grid.
        Collections.swap(attaches, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onSwiped(int position) {
        // Removes the entry from the shared list itself, so the picture leaves the block, not just
        // the grid.
        attaches.remove(position);
        notifyItemRemoved(position);
    }
}
