/*
 * Shows a module's items as rows of the shared plain-row layout, each one drawn by
 * PlainModuleAdapter.bindRow, so these rows look and behave like plain module rows. setData copies
 * the items and stores the module's feed position; a null list leaves the adapter empty.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

import java.util.ArrayList;
import java.util.List;

/** The items of a module side by side (goods): image, title and text; a tap opens the item's link. */
public class GoodsAdapter extends RecyclerView.Adapter<BaseView> {

    protected final Context context;
    /**
     * The adapter's own copy, never null, so getItemCount is 0 until data arrives.
     */
    protected final List<InfoFlowModuleEntity.ItemEntity> items = new ArrayList<>();
    /** The module's position in the feed. */
    protected int moduleIndex;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every item and redraws; null counts as an empty list, and moduleIndex is updated in
     * either case.
     */
    public void setData(List<InfoFlowModuleEntity.ItemEntity> data, int moduleIndex) {
        this.items.clear();
        if (data != null) {
            this.items.addAll(data);
        }
        this.moduleIndex = moduleIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_info_flow_plain_row inside a BaseView, whatever the view type.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_plain_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // The static helper works on the item view itself, so this adapter keeps no per-holder
        // state.
        PlainModuleAdapter.bindRow(holder.itemView, items.get(position));
    }
}
