/*
 * Renders a forum's summary as a flat list of text rows. The setters and clear change the forum,
 * masters, active users or load state, then redraw everything. rows() rebuilds the row texts from
 * that state on every call, so getItemCount and onBindViewHolder agree on the same rows. The row
 * order is name, description, the masters line, the active users line, then a failure line when
 * the load state is LOAD_FAILED.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.entity.forum.ForumResultEntity.ForumThreadEntity.ActiveuserEntity;
import com.pelmevex.app20757.entity.forum.ForumResultEntity.ForumThreadEntity.ForumEntity;
import com.pelmevex.app20757.entity.forum.ForumResultEntity.ForumThreadEntity.MasterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older forum page's list: the forum's name and description, its masters, its active users,
 * and a footer that tells a failed load (load state 3).
 */
public class ForumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only this load state adds the footer row. Any other value, including the 0 that clear()
     * sets, adds none.
     */
    public static final int LOAD_FAILED = 3;

    private final Context context;
    /**
     * The constructor's lists are kept, not copied. clear and the setters empty and refill them in
     * place, so the caller's lists change too.
     */
    private final List<ActiveuserEntity> activeUsers;
    private final List<MasterEntity> masters;
    /**
     * While this is null, the name and description rows are left out.
     */
    private ForumEntity forum;
    private int loadState;

    public ForumAdapter(Context context, List<ActiveuserEntity> activeUsers, List<MasterEntity> masters, ForumEntity forum) {
        this.context = context;
        this.activeUsers = activeUsers;
        this.masters = masters;
        this.forum = forum;
    }

    public void clear() {
        forum = null;
        masters.clear();
        activeUsers.clear();
        loadState = 0;
        notifyDataSetChanged();
    }

    public void setForum(ForumEntity forum) {
        this.forum = forum;
        notifyDataSetChanged();
    }

    public void setMasters(List<MasterEntity> masters) {
        this.masters.clear();
        if (masters != null) {
            this.masters.addAll(masters);
        }
        notifyDataSetChanged();
    }

    public void setActiveUsers(List<ActiveuserEntity> activeUsers) {
        this.activeUsers.clear();
        if (activeUsers != null) {
            this.activeUsers.addAll(activeUsers);
        }
        notifyDataSetChanged();
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /** The rows' texts, in order. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        if (forum != null) {
            rows.add(forum.getName());
            // A null description still takes a row, as an empty string, so a forum always adds
            // exactly two rows.
            rows.add(forum.getDescription() == null ? "" : forum.getDescription());
        }
        // Masters are joined into one row. Take a forum, masters A and B, no active users and load
        // state 3: this gives name, description, "版主：A、B" and "加载失败", so getItemCount returns 4.
        if (!masters.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (MasterEntity master : masters) {
                names.add(master.getUsername());
            }
            rows.add("版主：" + String.join("、", names));
        }
        if (!activeUsers.isEmpty()) {
            List<String> names = new ArrayList<>();
            for (ActiveuserEntity user : activeUsers) {
                names.add(user.getUsername());
            }
            rows.add("活跃用户：" + String.join("、", names));
        }
        if (loadState == LOAD_FAILED) {
            rows.add("加载失败");
        }
        return rows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is full width and as tall as its content, so a long joined name list wraps onto
        // more lines.
        TextView row = new TextView(context);
        row.setPadding(30, 20, 30, 20);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(rows().get(position));
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }
}
