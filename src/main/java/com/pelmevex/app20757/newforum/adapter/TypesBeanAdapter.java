/*
 * Shows each TypesBean as a chip styled by its select flag. A tap clears every flag in the shared
 * list, sets the tapped one, repaints all chips and passes the tapped typeid to the callback. The
 * selection lives in the beans, so chips rebound after scrolling still show it.
 */
package com.pelmevex.app20757.newforum.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

import lib.base.core.callback.data.DataCallback;

/**
 * The forum's theme types as a row of chips: one is chosen at a time, and its typeid is handed on.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypesBean> types;
    private final DataCallback<Integer> callback;

    public TypesBeanAdapter(List<TypesBean> types, DataCallback<Integer> callback) {
        this.types = types;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // Padding and margins are raw pixels, not dp.
        chip.setPadding(28, 12, 28, 12);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 10);
        chip.setLayoutParams(params);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TypesBean type = types.get(position);
        TextView chip = (TextView) holder.itemView;
        chip.setText(type.getTypename());
        chip.setTextColor(type.isSelect() ? Color.WHITE : Color.parseColor("#666666"));
        chip.setBackgroundColor(type.isSelect() ? Color.parseColor("#E05A2B") : Color.parseColor("#F2F2F2"));
        chip.setOnClickListener(v -> {
            for (TypesBean other : types) {
                // All flags are cleared first so that just one stays selected;
                // notifyDataSetChanged then repaints the old chip and the new one alike.
                other.setSelect(false);
            }
            type.setSelect(true);
            notifyDataSetChanged();
            // Called after the repaint request, with the typeid of the tapped bean.
            callback.getData(type.getTypeid());
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
