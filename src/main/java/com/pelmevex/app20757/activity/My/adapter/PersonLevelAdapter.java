/*
 * Shows a profile's certification groups as plain TextViews built in code, one per group name. The
 * adapter keeps its own copy of the groups, which setData fills both from the constructor and on
 * later updates.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A profile's certification groups, one label each. */
public class PersonLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        // The constructor goes through setData, so construction and later updates share the same
        // null handling.
        setData(groups);
    }

    public void setData(List<UserTagEntity.GroupsBean> data) {
        groups.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (data != null) {
            groups.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is no layout file: each row is a bare TextView, which the bind step casts back.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(groups.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
