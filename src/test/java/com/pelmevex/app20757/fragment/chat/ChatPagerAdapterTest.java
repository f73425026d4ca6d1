/*
 * Opens the chat pager in a bare activity against a local backend, with user 1 signed in both to
 * the server and to the IM account. Page 0 holds contacts, which come from the server's mutual
 * follows a page at a time. Page 1 holds conversation history, which comes from the IM. openPager
 * must run after any messages are sent so that both pages load them, and it waits until both pages
 * report loaded. The send helper switches the IM account to the sender and back to "1", so
 * messages can be made to look as if they came from other users.
 */
package com.pelmevex.app20757.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.fragment.chat.adapter.ChatPagerAdapter;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.wangjing.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.base.core.config.ImConfig;
import lib.module.chat.im.ImHelper;
import standin.backend.BackendServer;
import support.im.client.account.current.ImAccount;

/** The chat pager's pages: the conversations that the IM holds and the friends that the server holds. */
@RunWith(RobolectricTestRunner.class)
public class ChatPagerAdapterTest {

    private BackendServer server;
    private AppCompatActivity activity;
    private ChatPagerAdapter adapter;

    @Before
    public void signIn() throws Exception {
        // Signs in user 1, named 小明, on the server; the IM account below gets the same uid as a
        // string.
        server = Backend.start();
        Backend.signIn(server, 1, "小明");
        ImAccount.setUid("1");
    }

    @After
    public void stop() {
        server.stop();
        // One test switches the IM type to 1; it goes back to 0 here so the next test uses the
        // default IM.
        ImConfig.imType = 0;
    }

    private void openPager() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A FragmentPagerAdapter needs its ViewPager to have an id, because fragment tags are
        // built from that id.
        pager.setId(android.R.id.list);
        activity.setContentView(pager);
        adapter = new ChatPagerAdapter(activity.getSupportFragmentManager(), new String[]{"联系人", "聊天"});
        pager.setAdapter(adapter);
        // Waits until both pages have finished their first load, so tests start from filled lists.
        Backend.idleUntil(() -> adapter.isContactsLoaded() && history().isLoaded());
    }

    private ChatAllHistoryFragment history() {
        return (ChatAllHistoryFragment) adapter.getItem(1);
    }

    private static RecyclerView list(Fragment page) {
        // Each page's root view has its RecyclerView as its first child.
        return (RecyclerView) ((ViewGroup) page.getView()).getChildAt(0);
    }

    private static View row(Fragment page, int position) {
        // Only positions that are bound have a view holder, so this is read after the list has
        // loaded and laid out.
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void send(String from, String to, String text, long time) {
        ImAccount.setUid(from);
        QfMessage message = new QfMessage();
        message.setTo(to);
        message.setType(1);
        message.setContent(text);
        message.setSend_time(time);
        // The IM account is set to the sender around the send, then put back to "1", the signed-in
        // user.
        ImHelper.sender.get().sendText(1, message, null);
        ImAccount.setUid("1");
    }

    @Test
    public void refreshingAPageReloadsThatPageOnlyAndEmptyPagesSayTheirEmptyText() {
        openPager();
        ChatContactsFragment contacts = (ChatContactsFragment) adapter.getItem(0);
        assertEquals("聊天", adapter.getPageTitle(1));
        assertTrue(Screens.shows(contacts.getView(), "暂无联系人"));
        assertTrue(Screens.shows(history().getView(), "暂无聊天记录"));

        // Refreshing page 0 clears only its loaded flag and leaves history loaded; it must finish
        // before page 1 is refreshed.
        adapter.refreshPage(0);
        assertFalse(contacts.isLoaded());
        assertTrue(history().isLoaded());
        Backend.idleUntil(contacts::isLoaded);

        adapter.refreshPage(1);
        assertTrue(contacts.isLoaded());
        assertFalse(history().isLoaded());
    }

    @Test
    public void theHistoryListsTheImsConversationsNewestFirstWithTheOtherSidesNameAndOpensTheChat() {
        // Three messages make two conversations for user 1, one with user 2 and one with user 3.
        // User 1's reply to user 2 at 3000 is newest, so user 2's row comes first showing "在吗",
        // and user 3's row follows with "晚上见".
        send("2", "1", "你好", 1_000L);
        send("3", "1", "晚上见", 2_000L);
        send("1", "2", "在吗", 3_000L);
        openPager();
        // each row's name comes with its own answer from the server
        Backend.idleUntil(() -> Screens.shows(row(history(), 0), "小红") && Screens.shows(row(history(), 1), "小芳"));

        assertEquals(2, list(history()).getAdapter().getItemCount());
        assertTrue(Screens.shows(row(history(), 0), "在吗"));
        assertTrue(Screens.shows(row(history(), 1), "晚上见"));
        row(history(), 0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("uid"));
        assertEquals("小红", chat.getStringExtra("nickname"));

        // From here the IM type is 1, so the history is read from EMClient: user 3 sends "周末好" to
        // 1, then user 1 logs back in.
        ImConfig.imType = 1;
        EMClient.getInstance().login("3", "", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("周末好", "1"));
        EMClient.getInstance().login("1", "", null);
        adapter.refreshAllHistory();
        Backend.idleUntil(() -> history().isLoaded() && Screens.shows(row(history(), 0), "小芳"));
        // After the reload only the one conversation that EMClient holds is listed.
        assertEquals(1, list(history()).getAdapter().getItemCount());
        assertTrue(Screens.shows(row(history(), 0), "周末好"));
    }

    @Test
    public void theContactsListTheServersFriendsAPageAtATime() {
        // Users 100 to 111, twelve in all, follow user 1 and are followed back, so each is a
        // friend.
        for (int uid = 100; uid < 112; uid++) {
            JSONObject user = new JSONObject();
            user.put("user_id", uid);
            user.put("nickname", "好友" + uid);
            server.store().table("users").add(user);
            server.store().table("follows").add(JSONObject.parseObject("{\"from_uid\":1,\"to_uid\":" + uid + "}"));
            server.store().table("follows").add(JSONObject.parseObject("{\"from_uid\":" + uid + ",\"to_uid\":1}"));
        }
        // User 2 is followed only one way and never appears among the friends.
        server.store().table("follows").add(JSONObject.parseObject("{\"from_uid\":1,\"to_uid\":2}"));
        openPager();
        ChatContactsFragment contacts = (ChatContactsFragment) adapter.getItem(0);
        RecyclerView friends = list(contacts);
        // The first page shows ten friends plus the footer, 11 rows; scrolling near the end loads
        // the last two, making 13.
        assertEquals(11, friends.getAdapter().getItemCount());
        assertTrue(Screens.shows(row(contacts, 0), "好友100"));

        friends.smoothScrollToPosition(10);
        Backend.idleUntil(() -> friends.getAdapter().getItemCount() == 13);
        friends.scrollToPosition(12);
        Backend.idleUntil(() -> friends.findViewHolderForAdapterPosition(12) != null);
        // Row 12 is the footer, and it shows that there are no more friends.
        assertEquals(View.VISIBLE, row(contacts, 12).findViewById(R.id.tv_footer_nomore).getVisibility());
        assertTrue(Screens.shows(row(contacts, 11), "好友111"));
    }
}
