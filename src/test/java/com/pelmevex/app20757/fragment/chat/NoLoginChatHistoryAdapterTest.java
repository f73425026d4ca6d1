/*
 * Checks the chat history that signed-out guests see, built by NoLoginChatHistoryAdapter from
 * fixed entries plus a list of conversations. Each test first sets wallet_disabled on the server's
 * base setting and waits for AppConfig to load it, since that setting decides which fixed entries
 * appear. Conversations are made with one message each, and rows are read by their tv_nick text
 * after a full layout. Taps on the fixed entries go to login, and a service conversation opens its
 * service page.
 */
package com.pelmevex.app20757.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.entity.chat.NoLoginConversation;
import com.pelmevex.app20757.fragment.chat.adapter.NoLoginChatHistoryAdapter;
import com.pelmevex.app20757.support.Backend;
import com.wangjing.dbhelper.model.UMengInfoEntity;

import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import standin.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoLoginChatHistoryAdapterTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private void loadSetting(int walletDisabled) {
        ((JSONObject) server.store().table("base_setting").get(0)).put("wallet_disabled", walletDisabled);
        boolean[] done = {false};
        // The callback sets the flag whether or not the request succeeded, and the wait below only
        // ends once it is set.
        AppConfig.getInstance().requestBaseSetting(success -> done[0] = true);
        Backend.idleUntil(() -> done[0]);
    }

    private static NoLoginConversation conversation(String uid, String nick, String serviceId, long time) {
        UMengInfoEntity message = new UMengInfoEntity();
        message.setFromId(uid);
        message.setFrom_nick(nick);
        // Each message's text is its nick followed by "的消息", and its image is empty.
        message.setText(nick + "的消息");
        message.setServiceId(serviceId);
        message.setFrom_imag("");
        message.setTimestamp(time);
        NoLoginConversation conversation = new NoLoginConversation();
        conversation.setUid(uid);
        conversation.setuMengInfoEntities(new ArrayList<>(Arrays.asList(message)));
        return conversation;
    }

    private RecyclerView show(Activity activity, NoLoginChatHistoryAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1000, 4000));
        return list;
    }

    private static List<String> nicks(RecyclerView list) {
        // The list is laid out before it is read, so every position has a view holder.
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        List<String> nicks = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            nicks.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_nick)).getText().toString());
        }
        return nicks;
    }

    @Test
    public void guestsSeeTheFixedEntriesAndEveryDailyTopicJoinsTheFirst() {
        loadSetting(0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoLoginChatHistoryAdapter adapter = new NoLoginChatHistoryAdapter(activity);
        RecyclerView list = show(activity, adapter);
        // The two daily-topic conversations share a uid; the check below shows they take up one
        // row between them.
        adapter.updateConversations(new ArrayList<>(Arrays.asList(
                conversation("qianfan_daily_topic", "每日话题", null, 946656000010L),
                conversation("qianfan_daily_topic", "每日话题", null, 946656000011L),
                conversation("service", "客服", "5", 946656000020L))));

        List<String> nicks = nicks(list);
        // With the wallet on, 5 rows: 点赞通知, 评论通知 and 钱包通知, one daily-topic row, and 客服. There is
        // no "@我的" row.
        assertEquals(5, nicks.size());
        assertTrue(nicks.containsAll(Arrays.asList("点赞通知", "评论通知", "钱包通知", "客服")));
        assertFalse(nicks.contains("@我的"));

        list.findViewHolderForAdapterPosition(nicks.indexOf("点赞通知")).itemView.performClick();
        // A guest who taps a notice entry is sent to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(nicks.indexOf("客服")).itemView.performClick();
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        // The service id "5" given as a string arrives as the int extra 5.
        assertEquals(5, service.getIntExtra("service_id", 0));
    }

    @Test
    public void theWalletEntryNeedsTheWallet() {
        loadSetting(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoLoginChatHistoryAdapter adapter = new NoLoginChatHistoryAdapter(activity);
        RecyclerView list = show(activity, adapter);
        // A null list is accepted and leaves only the fixed entries.
        adapter.updateConversations(null);

        // With the wallet off, the fixed entries are exactly these three, in this order.
        assertEquals(Arrays.asList("@我的", "点赞通知", "评论通知"), nicks(list));
    }
}
