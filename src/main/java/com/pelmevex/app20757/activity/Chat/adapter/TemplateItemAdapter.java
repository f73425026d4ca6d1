/*
 * Shows the settings of a template push as a list of plain text rows, one row for each setting
 * entry. setData replaces the whole list and redraws every row. Each row is a bare TextView made
 * in onCreateViewHolder. onBindViewHolder fills it from the entry at the same position as the
 * name, a full-width colon, then the value.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/** The labelled lines of a template push: "name：value", one a line. */
public class TemplateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The adapter's own list. setData copies the caller's entries into it, so later changes to the
     * caller's list don't change the rows until setData runs again.
     */
    private final List<ServicePushTemplateEntity.SettingEntity> data = new ArrayList<>();

    public TemplateItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushTemplateEntity.SettingEntity> list) {
        data.clear();
        // Clearing before adding means each call replaces the rows and never merges them. For
        // example, three entries followed by two entries leave two rows.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The TextView
        // gets no layout params, so the RecyclerView supplies its defaults.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServicePushTemplateEntity.SettingEntity item = data.get(position);
        ((TextView) holder.itemView).setText(item.getName() + "：" + item.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
