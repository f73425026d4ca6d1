/*
 * Binds a list of hot-video items to cells showing the cover image and the like count. The list is
 * kept as given, not copied, so the caller's later changes show after a notify call. Each view
 * holder finds its two views once, when the cell is created.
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
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowHotVideoEntity;

import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The recommended videos in a grid: each cell shows the cover and its likes.
 */
public class VideoRecommendAdapter extends RecyclerView.Adapter<VideoRecommendAdapter.ViewHolder> {

    private final Context context;
    private final List<InfoFlowHotVideoEntity.ItemsBean> videos;

    /**
     * The cast is unchecked, so every element must be an ItemsBean; a wrong element type throws
     * ClassCastException only in onBindViewHolder, not here.
     */
    @SuppressWarnings("unchecked")
    public VideoRecommendAdapter(Context context, List<?> videos) {
        this.context = context;
        this.videos = (List<InfoFlowHotVideoEntity.ItemsBean>) videos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InfoFlowHotVideoEntity.ItemsBean video = videos.get(position);
        ImageLoader.INSTANCE.loadImage(holder.cover, video.cover);
        // like_num is shown as a plain number, e.g. 1200 shows as 1200.
        holder.likes.setText(String.valueOf(video.like_num));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Caches the cover and like-count views of item_video_recommend so binding needs no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView likes;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_video_cover);
            likes = itemView.findViewById(R.id.tv_video_like_num);
        }
    }
}
