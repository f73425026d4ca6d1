/*
 * Binds dating-list rows from the adapter's own copy of the data. setData replaces the copy and
 * redraws, and each bind fills the rank, name and value views. When the adapter is built for gift
 * records, the first and third views show the gift name and "x" plus the gift count instead.
 */
package com.pelmevex.app20757.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.dating.DatingRankEntity;

import java.util.ArrayList;
import java.util.List;

/** The rows of a dating list: rank (or gift), name and value (or count). */
public class DatingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Fixed at construction, so every row of one adapter uses the same mode.
     */
    private final boolean giftRecords;
    private final List<DatingRankEntity> data = new ArrayList<>();

    /** giftRecords: the rows are gift records (gift name and count) rather than ranks. */
    public DatingListAdapter(Context context, boolean giftRecords) {
        this.context = context;
        this.giftRecords = giftRecords;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not show until setData is
     * called again; a null list throws at addAll.
     */
    public void setData(List<DatingRankEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dating_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With giftRecords and a gift count of 3, the value reads "x3". Otherwise the rank and the
        // value are shown through String.valueOf.
        DatingRankEntity row = data.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_row_rank)).setText(giftRecords ? row.getGift_name() : String.valueOf(row.getRank()));
        ((TextView) item.findViewById(R.id.tv_row_name)).setText(row.getUsername());
        ((TextView) item.findViewById(R.id.tv_row_value)).setText(String.valueOf(giftRecords ? "x" + row.getGift_num() : row.getValue()));
    }
}
