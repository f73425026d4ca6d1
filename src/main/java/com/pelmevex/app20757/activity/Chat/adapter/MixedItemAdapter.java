/*
 * Lists entries as padded text rows whose taps pass each entry's direct value to JumpHelper.jump,
 * and provides an item decoration that draws a thin grey line along the bottom of each visible
 * row. setData replaces the whole list and redraws every row. The decoration is independent of the
 * adapter and must be added to the RecyclerView separately.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

import java.util.ArrayList;
import java.util.List;

import modules.app.base.jump.JumpHelper;

/** The entries of a mixed push after the first: each title opens its link. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<ServicePushMixedEntity> data = new ArrayList<>();

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushMixedEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(24, 24, 24, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServicePushMixedEntity item = data.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // The item is captured per bind, so a recycled row's click listener is replaced with one
        // for its new entry.
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, item.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** A one-pixel line under each entry. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        /**
         * One Paint is reused for every frame's lines, so nothing is allocated while drawing.
         */
        private final Paint paint = new Paint();

        public ItemDivider(Context context) {
            paint.setColor(Color.parseColor("#E5E5E5"));
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the attached children are drawn over, so lines move with rows as they scroll;
            // onDrawOver paints after the children, so each line covers the row's last pixel
            // instead of adding space.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Example: a row spanning y 0 to 120 gets a rectangle from y 119 to 120 across its
                // full width.
                canvas.drawRect(child.getLeft(), child.getBottom() - 1, child.getRight(), child.getBottom(), paint);
            }
        }
    }
}
