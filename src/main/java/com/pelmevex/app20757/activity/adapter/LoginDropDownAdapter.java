/*
 * Backs a list-style drop-down with the given list of saved logins. Each row shows a user name and
 * reports a tap on the row, or on its delete icon, by position. The list is held, not copied, so
 * rows change only after the caller edits it and calls BaseAdapter's notifyDataSetChanged.
 */
package com.pelmevex.app20757.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/** The password login's drop-down of saved accounts: tap one to fill it in, or delete it. */
public class LoginDropDownAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    private final Context context;
    private final List<UserLoginEntity> users;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        onItemDeleteListener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one and inflates a new row only the first time.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_login_dropdown, parent, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(users.get(position).getUserName());
        // Listeners are set on every call because a reused view still holds the ones for the
        // position it showed before; each lambda captures this call's position.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position);
        });
        // Only the delete icon's own listener fires when it is tapped, so a delete tap does not
        // also count as a row click.
        view.findViewById(R.id.iv_delete).setOnClickListener(v -> {
            if (onItemDeleteListener != null) onItemDeleteListener.onItemDelete(position);
        });
        return view;
    }
}
