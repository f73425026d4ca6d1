/*
 * Binds a horizontal row of PhotoInfoEntity items from the caller's list, which the adapter holds
 * without copying. Each bind sets the mask's visibility and loads the url. A click on the row goes
 * to the optional listener, along with the holder's current adapter position.
 */
package com.pelmevex.app20757.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

import lib.image.loader.ImageLoader;

/**
 * The row of a profile's dating photos. The first photo always shows; the others show only in
 * full view (maskStatus 3), else they lie under a mask. A tap reports the photo's position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.PhotoViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LayoutInflater inflater;
    private final List<PhotoInfoEntity> photos;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.item_horizontal_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        PhotoInfoEntity photo = photos.get(position);
        // Position 0 is never masked. At position 2, a photo with maskStatus 1 is masked and one
        // with maskStatus 3 is not.
        boolean masked = position > 0 && photo.getMaskStatus() != 3;
        holder.mask.setVisibility(masked ? View.VISIBLE : View.GONE);
        if (photo.getUrl() != null) {
            ImageLoader.load(holder.photo, photo.getUrl());
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after items move; it is RecyclerView.NO_POSITION (-1) while the row has
                // no adapter position.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final View mask;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.iv_photo);
            mask = itemView.findViewById(R.id.v_mask);
        }
    }
}
