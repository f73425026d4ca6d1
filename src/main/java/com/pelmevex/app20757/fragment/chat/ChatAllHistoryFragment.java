package com.pelmevex.app20757.fragment.chat;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pelmevex.app20757.fragment.chat.adapter.ChatAllHistoryFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.config.ImConfig;
import lib.data.im.db.dao.MessageDao;
import support.im.client.account.current.ImAccount;

/**
 * The chat pager's chat history page (position 1) (ChatPagerAdapter): the signed-in user's
 * conversations in the IM in use (ImConfig.imType 1: Hyphenate's, else the own IM's conversation
 * table that MessageDao keeps), newest first, in ChatAllHistoryFragmentAdapter's rows; without any,
 * its empty text. A load shows "加载中..." until the page has been read anew on the main thread.
 */
public class ChatAllHistoryFragment extends Fragment {

    private TextView contentView;
    private RecyclerView listView;
    private ChatAllHistoryFragmentAdapter adapter;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ChatAllHistoryFragmentAdapter(inflater.getContext());
        listView.setAdapter(adapter);
        contentView = new TextView(inflater.getContext());
        contentView.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(contentView);
        reload();
        return root;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void refreshConversations() {
        reload();
    }

    /** Loads the page again. */
    public void reload() {
        loaded = false;
        if (contentView == null) {
            return;
        }
        showText("加载中...");
        contentView.post(() -> {
            List<ContentValues> conversations = ImConfig.imType == 1 ? hyphenateConversations() : MessageDao.getConversations(ImAccount.getUid());
            conversations.sort((a, b) -> Long.compare(b.getAsLong("last_time"), a.getAsLong("last_time")));
            adapter.setData(conversations);
            showText(conversations.isEmpty() ? "暂无聊天记录" : null);
            loaded = true;
        });
    }

    /** Shows the text in place of the list, or the list when text is null. */
    private void showText(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        listView.setVisibility(text == null ? View.VISIBLE : View.GONE);
    }

    /** Hyphenate's conversations of the signed-in account that hold messages, as conversation rows. */
    private static List<ContentValues> hyphenateConversations() {
        List<ContentValues> rows = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                ContentValues row = new ContentValues();
                row.put("id", conversation.conversationId());
                // Chat, GroupChat, ChatRoom: the app's chat types 1, 2, 3
                row.put("chat_type", conversation.getType().ordinal() + 1);
                row.put("last_content", last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
                row.put("last_time", last.getMsgTime());
                row.put("unread", conversation.getUnreadMsgCount());
                rows.add(row);
            }
        }
        return rows;
    }
}
