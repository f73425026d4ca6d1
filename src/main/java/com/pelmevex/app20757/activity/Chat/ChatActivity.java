package com.pelmevex.app20757.activity.Chat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.base.core.config.ImConfig;
import lib.base.util.LogUtil;
import lib.common.user.session.UserSession;
import support.im.client.manager.QfChatHelper;

/**
 * The chat with one user (chatType 1) or a group (2): started with the extras uid, nickname,
 * headimagename and chatType. Its messages, held in the IM that ImConfig.imType names, are shown
 * by ChatActivityAdapter and laid out by getListView().
 */
public class ChatActivity extends BaseActivity {

    /** The uid of the user or group of the chat on screen. */
    public static String toUserUid = "";

    private String nickname;
    private String chatUid = "";
    private LinearLayoutManager listView;
    private ChatActivityAdapter adapter;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        chatUid = getIntent().getStringExtra("uid") == null ? "" : getIntent().getStringExtra("uid");
        toUserUid = chatUid;
        nickname = getIntent().getStringExtra("nickname");
        int chatType = getIntent().getIntExtra("chatType", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        RecyclerView list = findViewById(R.id.rv_chat);
        listView = new LinearLayoutManager(this);
        list.setLayoutManager(listView);
        adapter = new ChatActivityAdapter(this, toUserUid, nickname, toUserUid, UserSession.getInstance().getAvatar(), chatType,
                toUserUid, new Handler(Looper.getMainLooper(), message -> {
            // 2: the adapter asks for its list to be read again (notifyRefresh)
            if (message.what == 2) {
                adapter.postRefresh();
            }
            return true;
        }), new QfChatHelper.MessageCallback() {
            @Override
            public void onSuccess(QfMessage message) {
                runOnUiThread(() -> adapter.postRefresh());
            }

            @Override
            public void onError(QfMessage message, int code, String error) {
                runOnUiThread(() -> adapter.postRefresh());
            }
        });
        // A tapped keyword reply goes to the chat as the user's text, sent the way the adapter resends.
        adapter.setActionListener(text -> {
            if (ImConfig.imType == 1) {
                ChatActivityAdapter.callResendMessage(adapter, EMMessage.createTxtSendMessage(text, chatUid), adapter.getItemCount());
            } else {
                QfMessage message = new QfMessage();
                message.setTo(chatUid);
                message.setType(1);
                message.setContent(text);
                ChatActivityAdapter.callSendQfMessage(adapter, message, adapter.getItemCount());
            }
        });
        list.setAdapter(adapter);
        adapter.scheduleRefresh();
        MyApplication.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        toUserUid = chatUid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The layout manager of the message list. */
    public LinearLayoutManager getListView() {
        return listView;
    }

    /** A message changed elsewhere (a call answered, ...): reload this chat's messages. */
    public void onEventMainThread(RefreshChatEvent event) {
        if (TextUtils.isEmpty(event.getUid()) || event.getUid().equals(chatUid)) {
            adapter.postRefresh();
        }
    }

    /** A red packet tapped in the list: shows its greeting, or why it can't be opened. */
    public void onEventMainThread(ChatRedPacketEntity packet) {
        new AlertDialog.Builder(this).setTitle(packet.getUserName())
                .setMessage(TextUtils.isEmpty(packet.getFailureMsg()) ? packet.getMsg() : packet.getFailureMsg())
                .setPositiveButton("确定", null).show();
    }

    /** An option of the chat's "+" panel: 礼物 opens the gift dialog for the chat's user. */
    public void onOptionClick(String option) {
        if ("礼物".equals(option)) {
            GiftSourceEntity giftSource = new GiftSourceEntity();
            giftSource.setType(4);
            giftSource.setToUid(Integer.parseInt(chatUid));
            giftSource.setTargetId(Integer.parseInt(chatUid));
            new GiftDialog().show(getSupportFragmentManager(), giftSource);
        }
    }

    /** A message sent through Hyphenate to toUid: noted in the app's log (there is no server copy of chats to keep in step). */
    public static void synMsg(EMMessage message, String toUid, int type, Object extra) {
        LogUtil.d("chat message " + message.getMsgId() + " sent to " + toUid);
    }

    /** A media message that failed to send: its type, file, error code and error go to the app's log. */
    public static void saveLog(EMMessage.Type type, String filePath, int code, String error) {
        LogUtil.e("ChatActivity", "send " + type + " " + filePath + " failed: " + code + " " + error);
    }
}
