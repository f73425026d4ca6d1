package com.pelmevex.app20757.fragment.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;

/** The rows of the chat list (layout item_chatallhistoryfragment). */
public class ChatAllHistoryFragmentAdapter {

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
