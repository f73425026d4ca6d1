/*
 * Holds the chat list's rows as ContentValues and draws each one into a conversation row. setData
 * replaces the list, redraws it, then starts a loadUser request for each row whose chat_type is 1.
 * A successful request writes name and avatar into that same ContentValues object and redraws
 * every row. onBindViewHolder reads those keys and uses the id as the title until a name arrives.
 * A tap builds the intent that opens ChatActivity from the row's values.
 */
package com.pelmevex.app20757.fragment.chat.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import common.app.core.util.TimeUtil;
import lib.common.http.HttpClient;
import lib.core.base.api.FollowApi;
import lib.image.loader.ImageLoader;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The rows of the chat list (layout item_chatallhistoryfragment): one conversation each, as a row
 * of the own IM's conversation table (id, chat_type, last_content, last_time, unread). A single
 * chat's other side gets its name and avatar from the server (until then it shows its id); a tap
 * opens the chat.
 */
public class ChatAllHistoryFragmentAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ConversationViewHolder> {

    /**
     * Used both to inflate each row and to start ChatActivity when a row is tapped.
     */
    private final Context context;
    /**
     * The adapter's own list, but its elements are the caller's ContentValues objects, so the keys
     * that loadUser writes also appear in the caller's rows.
     */
    private final List<ContentValues> conversations = new ArrayList<>();

    public ChatAllHistoryFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws before any lookup finishes, so rows first show their ids; an empty list clears the
     * screen and starts no requests.
     */
    public void setData(List<ContentValues> rows) {
        conversations.clear();
        conversations.addAll(rows);
        notifyDataSetChanged();
        // Loops over the given rows, which are the same objects now held in the list. For chat
        // types 1, 2 and 1, two requests go out; other types keep the id as title and get no
        // avatar.
        for (ContentValues row : rows) {
            if (row.getAsInteger("chat_type") == 1) {
                loadUser(row);
            }
        }
    }

    /**
     * Sends one request per call, with no check for a row already looked up, so calling setData
     * again repeats the request for the same id. The position is not tracked, so success redraws
     * the whole list.
     */
    private void loadUser(ContentValues row) {
        HttpClient.getInstance().create(FollowApi.class).getUserInfo(row.getAsString("id"))
                .enqueue(new RequestCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> entity) {
                        // Once "name" exists, onBindViewHolder shows it instead of the id.
                        row.put("name", entity.getData().getExt().getUser().getUsername());
                        row.put("avatar", entity.getData().getExt().getUser().getAvatar());
                        notifyDataSetChanged();
                    }

                    // A non-success result leaves the row as it was, still titled by its id.
                    @Override
                    public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> entity, int ret) {
                    }

                    // A failed request also leaves the row unchanged.
                    @Override
                    public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        ContentValues row = conversations.get(position);
        // Example: a row with id "1024" and no "name" key shows "1024"; after a successful lookup
        // it shows the returned username.
        String name = row.containsKey("name") ? row.getAsString("name") : row.getAsString("id");
        // Also the badge text and its visibility, below.
        int unread = row.getAsInteger("unread");
        holder.tvNick.setText(name);
        holder.tvContent.setText(row.getAsString("last_content"));
        // Date reads last_time as milliseconds since the epoch.
        holder.tvTime.setText(TimeUtil.formatTime(new Date(row.getAsLong("last_time"))));
        holder.tvUnread.setText(String.valueOf(unread));
        // An unread count of 0 hides the badge; 3 shows "3".
        holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // String concatenation turns a missing avatar into the text "null", so Uri.parse always
        // gets a non-null string; the default avatar resource is passed alongside it.
        ImageLoader.loadImage(holder.ivAvatar, Uri.parse("" + row.getAsString("avatar")), R.mipmap.icon_default_avatar);
        // The listener captures the row and the title from this bind; the redraw after a lookup
        // rebinds the row, so the listener then carries the new name.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatActivity.class);
            intent.putExtra("uid", row.getAsString("id"));
            intent.putExtra("nickname", name);
            intent.putExtra("headimagename", row.getAsString("avatar"));
            // The cast unboxes the Integer, so the int overload of putExtra stores it.
            intent.putExtra("chatType", (int) row.getAsInteger("chat_type"));
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        return new ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatallhistoryfragment, parent, false));
    }

    /**
     * Finds the five views once per inflated row so each bind reuses them.
     */
    public static class ConversationViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public TextView tvNick;
        public TextView tvContent;
        public TextView tvTime;
        public TextView tvUnread;

        public ConversationViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUnread = itemView.findViewById(R.id.tv_unread);
        }
    }
}
