/*
 * Shows keyword entries as plain text rows and passes the tapped entry's name to one optional
 * listener. setData copies the given list into the adapter's own list and redraws all rows, so
 * later changes to the caller's list aren't shown until setData is called again. Rows are bare
 * TextViews built in code, held by an anonymous ViewHolder since no per-row state is kept.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/** The keywords of a keyword-reply message, one a line; a tap hands the keyword to the listener. */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(String name);
    }

    private final Context context;
    private final List<KeyWordReplyEntity> data = new ArrayList<>();
    private OnItemClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * An empty list clears every row; a null list throws from addAll before anything is redrawn.
     */
    public void setData(List<KeyWordReplyEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setPadding(0, 8, 0, 8);
        view.setTextColor(context.getResources().getColor(R.color.color_15bfff));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The name is captured here so the click handler sends the text shown on this row, even
        // after the row is recycled and rebound.
        String name = data.get(position).getName();
        ((TextView) holder.itemView).setText(name);
        // The listener field is read at tap time, not bind time, so one set after the rows are
        // bound still gets the taps; with none set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
