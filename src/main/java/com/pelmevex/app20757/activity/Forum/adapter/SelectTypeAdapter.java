/*
 * Shows a list of sort type names, one per row, and reports the tapped row's position to the
 * listener set through setListener. The adapter reads the caller's list directly.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.forum.SortTypeEntity;

import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SortTypeEntity> sortTypes;
    private Context context;
    private OnTypeSelectListener listener;

    public SelectTypeAdapter(Context context, List<SortTypeEntity> sortTypes) {
        this.sortTypes = sortTypes;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on every call, so the caller must notify the adapter after
        // changing it.
        return sortTypes.size();
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TypeViewHolder viewHolder = (TypeViewHolder) holder;
        viewHolder.title.setText(sortTypes.get(position).getSortname());

        // The listener gets the tapped view and the position this row had when it was bound.
        // setListener must have been called before any tap, because the listener is used directly.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses item_select_type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false);
        return new TypeViewHolder(view);
    }

    /**
     * Holds the row views, found once per inflation, so binding does not repeat the lookups.
     */
    public static class TypeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout content;
        public ImageView selectIcon;

        public TypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_content);
            content = itemView.findViewById(R.id.ll_select_content);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }

    public interface OnTypeSelectListener {
        public void onItemClick(View view, int position);
    }
}
