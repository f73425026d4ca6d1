/*
 * Shows a list of novel reading records, each row with its name and a cover loaded from its URL
 * through ImageLoader. setData copies the given records and redraws the whole list. The view
 * holder finds its two views once, when the row is created, so each bind only sets values.
 */
package com.pelmevex.app20757.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;

import java.util.ArrayList;
import java.util.List;

import lib.image.loader.ImageLoader;
import shared.base.thirdparty.pangolin.novel.NovelRecord;

/**
 * The novels the user has read: cover and name.
 */
public class NovelReadRecordAdapter extends RecyclerView.Adapter<NovelReadRecordAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter's own copy; it is never null and starts empty, so getItemCount is 0 before the
     * first setData.
     */
    private final List<NovelRecord> data = new ArrayList<>();

    public NovelReadRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row; an empty list clears the screen.
     */
    public void setData(List<NovelRecord> records) {
        data.clear();
        data.addAll(records);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_novel_read_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NovelRecord record = data.get(position);
        holder.name.setText(record.getName());
        // The cover is loaded on every bind, so a recycled row picks up the new record's image.
        ImageLoader.INSTANCE.loadImage(holder.cover, record.getCoverUrl());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the cover and name views of item_novel_read_record so binding does not call
     * findViewById each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_novel_cover);
            name = itemView.findViewById(R.id.tv_novel_name);
        }
    }
}
