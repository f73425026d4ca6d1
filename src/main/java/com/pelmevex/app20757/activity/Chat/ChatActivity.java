package com.pelmevex.app20757.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/**
 * The chat with one user (chatType 1) or a group (2): started with the extras uid, nickname,
 * headimagename and chatType. Its message list is laid out by getListView().
 */
public class ChatActivity extends BaseActivity {

    /** The uid of the user or group of the chat on screen. */
    public static String toUserUid = "";

    private String nickname;
    private LinearLayoutManager listView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        toUserUid = getIntent().getStringExtra("uid") == null ? "" : getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        RecyclerView list = findViewById(R.id.rv_chat);
        listView = new LinearLayoutManager(this);
        list.setLayoutManager(listView);
    }

    /** The layout manager of the message list. */
    public LinearLayoutManager getListView() {
        return listView;
    }
}
