/*
 * A RecyclerView adapter for a row of square photo thumbnails. Each row loads its image, shows a
 * border only at selectedPosition, and shows an overlay on items that are not chosen. A click on a
 * thumbnail reports its position to the optional RecyclerItemClickListener. setItems and
 * setSelectedPosition both call notifyDataSetChanged, so every visible row rebinds and picks up
 * the new border, overlay and click position.
 */
package com.pelmevex.app20757.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.photo.SelectImageEntity;

import lib.display.metrics.ScreenInfo;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个RecyclerView的适配器，用于照片预览
 */
public class PreviewPhoto_RecyclerView_Adapter
        extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {
    private RecyclerItemClickListener listener;
    private List<SelectImageEntity> items;
    private Context context;
    /**
     * The index of the row that shows the border. It starts at 0, so the first row is bordered
     * until setSelectedPosition is called.
     */
    private int selectedPosition;

    /**
     * 返回适配器的ItemCount
     */
    @Override
    public int getItemCount() {
        // The constructor and setItems never store null, so in practice this is the list size, and
        // 0 for an empty list.
        return items == null ? 0 : items.size();
    }

    /**
     * 绑定View逻辑
     */
    @Override
    public void onBindViewHolder(@NonNull PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder holder, final int position) {
        String url = "";
        url = url + items.get(position).getPath();
        // Only the row at selectedPosition shows its border, and every other bound row hides it
        // explicitly, so a recycled holder never keeps an earlier border.
        if (selectedPosition == position) {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.VISIBLE);
        } else {
            PhotoViewHolder.getBorderView(holder).setVisibility(View.GONE);
        }
        // The top overlay is shown, with its background drawable, only while the item is not
        // chosen.
        if (!items.get(position).isChoose()) {
            PhotoViewHolder.getTopView(holder).setVisibility(View.VISIBLE);
            PhotoViewHolder.getTopView(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            PhotoViewHolder.getTopView(holder).setVisibility(View.GONE);
        }
        // Each thumbnail is loaded resized to 200x200, with the same mipmap used as placeholder
        // and as error image.
        ImageLoader.INSTANCE.load(PhotoViewHolder.getImageView(holder), items.get(position).getPath(), ImageOptions.Companion.placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).resize(200, 200).build());
        // The listener is read at click time, so setListener also works for rows already bound.
        // The position is the one from this bind, and it is refreshed on each
        // notifyDataSetChanged.
        PhotoViewHolder.getImageView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 创建View逻辑
     */
    @NonNull
    @Override
    public PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new PhotoViewHolder(inflater.inflate(R.layout.previewphoto_recyclerview_adapter_layout, parent, false));
    }

    /**
     * 构造函数，传入Context和一个List
     */
    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> items) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getItemCount and onBindViewHolder always have
        // a list to read.
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    public static RecyclerItemClickListener getListener(PreviewPhoto_RecyclerView_Adapter adapter) {
        return adapter.listener;
    }

    /**
     * A null argument is ignored, and the current list and rows are kept.
     */
    public void setItems(List<SelectImageEntity> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * All rows are refreshed, not only the old and new selection, so both the old and the new
     * border update.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * 自定义一个ViewHolder
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * 放图片的View
         */
        private ImageView imageView;
        /**
         * 未选中的时候，上层的View
         */
        private View topView;
        private View borderView;

        public static ImageView getImageView(PhotoViewHolder holder) {
            return holder.imageView;
        }

        public static View getTopView(PhotoViewHolder holder) {
            return holder.topView;
        }

        public static View getBorderView(PhotoViewHolder holder) {
            return holder.borderView;
        }

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);

            /**
             * 重设布局style
             */
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The thumbnail is sized square at 14.4% of ScreenInfo.screenWidth; for example, a
            // 1080 px wide screen gives (int) 155.52 = 155 px. The image view's params must be
            // FrameLayout.LayoutParams for the cast above to succeed.
            layoutParams.width = (int) (ScreenInfo.screenWidth * 0.144);
            layoutParams.height = layoutParams.width;
            imageView.setLayoutParams(layoutParams);
            // topView and borderView are given the same params object as the image, so the overlay
            // and the border match the thumbnail's size.
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);
        }
    }

    /**
     * RecyclerView的点击监听回调接口
     */
    public interface RecyclerItemClickListener {
        void onItemClick(int position);
    }
}
