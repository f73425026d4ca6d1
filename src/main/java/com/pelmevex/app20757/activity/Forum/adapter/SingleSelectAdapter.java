/*
 * Lists the content text of each MultiLevelEntity and reports the tapped row's position to a
 * listener set through setListener. It reuses the item_select_type row layout and reads the
 * caller's list on every count and bind.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;

import java.util.List;

public class SingleSelectAdapter extends RecyclerView.Adapter {
    private List<MultiLevelEntity> entities;
    private Context context;
    private OnItemClickListener listener;

    public SingleSelectAdapter(Context context, List<MultiLevelEntity> entities) {
        this.entities = entities;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The caller's list is read live, so any change to it needs a notify call from the caller.
        return entities.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Clears all four compound drawables, so the title shows text only, whatever the layout or
        // an earlier bind put there.
        viewHolder.title.setCompoundDrawables(null, null, null, null);
        final MultiLevelEntity entity = entities.get(position);
        viewHolder.title.setText(entity.getContent());

        // The listener gets the position bound here. setListener must have been called before a
        // tap, because the listener is used directly.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as SelectTypeAdapter, but only its title and content container are looked up
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_type, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout content;

        public ItemViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ll_select_content);
            title = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
