/*
 * Exercises ChatActivity against messages written through the app's own IM sender and MessageDao,
 * and in one test through the Hyphenate client. send switches ImAccount to the sending uid, sends,
 * and switches back to "1", so messages land in both parties' stores, which assertions read by
 * owner ("1" or "2"). openChatWith starts the screen and waits for the list to fill; row lays the
 * RecyclerView out again so a view holder exists for a position before its views are inspected.
 * Tests then assert view types, shown texts, stored fields and started activities.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.base.core.config.ImConfig;
import lib.data.im.db.dao.MessageDao;
import lib.module.chat.im.ImHelper;
import support.im.client.account.current.ImAccount;

/** The chat screen over the IM's stored conversation: its rows, the resend path, recall and read acks. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Base send time; send adds 1000 ms before each message, so the first message gets
     * 1_700_000_001_000, the second 1_700_000_002_000, and rows come out in the order they were
     * sent.
     */
    private long time = 1_700_000_000_000L;

    @Before
    public void signIn() {
        // 0 is the app's own IM; the Hyphenate test sets 1, and ownIm puts 0 back after each test.
        ImConfig.imType = 0;
        Backend.signIn(1, "me");
        // Uid "1" is the viewer in every test; send relies on this being restored after each
        // message.
        ImAccount.setUid("1");
    }

    @After
    public void ownIm() {
        ImConfig.imType = 0;
    }

    /** Sends a message of the app's own IM from one account to the other. */
    private QfMessage send(String from, String to, int type, String content, String ext) {
        // The message goes out as whichever uid ImAccount holds, so the sender's uid is set first
        // and "1" is restored afterwards so the screen opens as the viewer.
        ImAccount.setUid(from);
        QfMessage message = new QfMessage();
        message.setTo(to);
        message.setType(type);
        message.setContent(content);
        message.setExt(ext);
        // Advances the shared clock by one second before stamping, giving each message a strictly
        // larger send time.
        message.setSend_time(time += 1000);
        // Callers use the returned message's getId() to look up each party's stored copy in
        // MessageDao.
        ImHelper.sender.get().sendText(1, message, null);
        ImAccount.setUid("1");
        return message;
    }

    private ChatActivity openChatWith(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", "小王");
        intent.putExtra("headimagename", "");
        intent.putExtra("chatType", 1);
        // The chatType 1 extra opens a single chat with the uid given; the title comes from the
        // nickname extra.
        ChatActivity chat = Screens.start(ChatActivity.class, intent);
        // Messages load asynchronously; the wait needs at least one stored message, so every
        // caller stores one before opening the chat.
        Backend.idleUntil(() -> list(chat).getAdapter().getItemCount() > 0);
        return chat;
    }

    private static RecyclerView list(ChatActivity chat) {
        return chat.findViewById(R.id.rv_chat);
    }

    private static View row(ChatActivity chat, int position) {
        RecyclerView list = list(chat);
        // RecyclerView creates view holders only during layout; 1080 wide and up to 20000 tall
        // leaves room for every row these tests store, so findViewHolderForAdapterPosition does
        // not return null. Laying out on each call also picks up adapter changes made since the
        // last one, as after a recall, delete or voice tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theChatShowsTheConversationHeldInTheIm() {
        // One received and one sent message give the two rows asserted below, in send order.
        send("2", "1", 1, "你好", null);
        send("1", "2", 1, "在吗", null);

        ChatActivity chat = openChatWith("2");

        assertEquals("小王", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list(chat).getAdapter().getItemCount());
        assertTrue(Screens.shows(row(chat, 0), "你好"));
        assertTrue(Screens.shows(row(chat, 1), "在吗"));
    }

    @Test
    public void eachKindAndDirectionHasItsOwnRow() {
        send("2", "1", 1, "你好", null);
        send("1", "2", 1, "在吗", null);
        send("2", "1", 2, "{\"url\":\"http://127.0.0.1/a.jpg\",\"width\":100,\"height\":100}", null);
        send("1", "2", 3, "{\"url\":\"http://127.0.0.1/a.amr\",\"length\":3,\"download_status\":2}", null);
        send("2", "1", 3, "{\"url\":\"http://127.0.0.1/b.amr\",\"length\":5,\"download_status\":2}", null);
        send("2", "1", 1, "红包", "{\"red_packet\":{\"red_packet_id\":7,\"red_packet_msg\":\"恭喜发财\"}}");
        send("1", "2", 1, "名片", "{\"shareInfo\":{\"shareType\":5,\"shareTitle\":\"小李\"}}");
        send("2", "1", 1, "分享", "{\"shareInfo\":{\"shareType\":1,\"shareTitle\":\"一篇帖子\",\"shareContent\":\"\"}}");
        send("1", "2", 1, "撤回", null);
        send("2", "1", 5, "{\"lat\":30.5,\"lng\":120.1,\"address\":\"西湖\"}", null);
        // Read back from the sender's own store (owner "1") so recallMessage gets the stored copy;
        // this is the last of the 11 messages, row 10.
        QfMessage recalled = MessageDao.getMessage("1", send("1", "2", 1, "撤回", null).getId());
        lib.data.im.manager.ImMessageManager.instance.recallMessage(recalled);

        ChatActivity chat = openChatWith("2");
        RecyclerView.Adapter<?> adapter = list(chat).getAdapter();

        // The 11 values pair with the 11 sends above in order; for example row 8, a plain sent
        // text like row 1, also gets 1, and row 10, the recalled message, gets 40, the type the
        // recall test waits for.
        int[] expected = {0, 1, 3, 6, 7, 25, 31, 28, 1, 5, 40};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], adapter.getItemViewType(i));
            // Binding each row as well catches a failure in any row's binding, not only a wrong
            // view type.
            row(chat, i);
        }
        assertTrue(Screens.shows(row(chat, 5), "恭喜发财"));
        assertTrue(Screens.shows(row(chat, 7), "点击查看详情"));
        assertTrue(Screens.shows(row(chat, 10), chat.getString(R.string.send_recall)));
        // Row 4 is the voice message received from "2"; its unread dot stays visible until it is
        // played, which tappingAnUnheardVoiceClearsItsUnreadDot covers.
        assertEquals(View.VISIBLE, row(chat, 4).findViewById(R.id.iv_unread_voice).getVisibility());
    }

    @Test
    public void hyphenateMessagesGetTheRowsOfTheirKindAndDirection() {
        // Switches the screen to the Hyphenate path; ownIm restores 0 for the next test.
        ImConfig.imType = 1;
        // The two logins play both sides: as "22" two messages go to "21", then as "21" one reply
        // goes to "22". The chat opened with "22" therefore holds two received rows and one sent
        // row.
        EMClient.getInstance().login("22", "", null);
        EMMessage hello = EMMessage.createTxtSendMessage("你好", "21");
        EMClient.getInstance().chatManager().sendMessage(hello);
        EMMessage packet = EMMessage.createTxtSendMessage("红包", "21");
        // The red_packet attribute alone gives this text message view type 25, the same type as
        // the own-IM red packet in the previous test.
        packet.setAttribute("red_packet", "{\"red_packet_id\":7}");
        EMClient.getInstance().chatManager().sendMessage(packet);
        EMClient.getInstance().login("21", "", null);
        EMMessage reply = EMMessage.createTxtSendMessage("在吗", "22");
        EMClient.getInstance().chatManager().sendMessage(reply);

        ChatActivity chat = openChatWith("22");
        RecyclerView.Adapter<?> adapter = list(chat).getAdapter();

        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(25, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        assertTrue(Screens.shows(row(chat, 2), "在吗"));
    }

    @Test
    public void aFailedMessageIsResentAfterConfirming() {
        // Built by hand and stored with insertOrReplace instead of sent, so it exists only in the
        // viewer's store, with send_status 3, which shows the failure icon on its row.
        QfMessage failed = new QfMessage();
        failed.setId("failed-1");
        failed.setOwner("1");
        failed.setConversation_id("2");
        failed.setFrom("1");
        failed.setTo("2");
        failed.setChat_type(1);
        failed.setType(1);
        failed.setDirect(1);
        failed.setContent("没发出去");
        failed.setSend_time(time);
        failed.setSend_status(3);
        MessageDao.insertOrReplace(failed);

        ChatActivity chat = openChatWith("2");
        View status = row(chat, 0).findViewById(R.id.imv_send_fail);
        assertEquals(View.VISIBLE, status.getVisibility());
        status.performClick();
        // The tap only asks for confirmation in a dialog; the resend starts from the dialog's OK
        // button.
        assertTrue(Screens.shows(Screens.dialog().getWindow().getDecorView(), "重发该消息？"));
        ((Custom2btnDialog) Screens.dialog()).getOkButton().performClick();
        Backend.idleUntil(() -> true);

        // After the resend the viewer's copy holds status 2 instead of 3, and the message now also
        // exists in "2"'s store with the same text.
        assertEquals(2, MessageDao.getMessage("1", "failed-1").getSend_status());
        assertEquals("没发出去", MessageDao.getMessage("2", "failed-1").getContent());
        // The row updates after the stored status changes, so the test waits for the failure icon
        // to disappear instead of checking it at once.
        Backend.idleUntil(() -> row(chat, 0).findViewById(R.id.imv_send_fail).getVisibility() != View.VISIBLE);
    }

    private static PopupWindow longPress(ChatActivity chat, int position) {
        row(chat, position).findViewById(R.id.tv_chatcontent).performLongClick();
        // The menu is a PopupWindow, not part of the activity's view tree, so it is fetched from
        // the application shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theLongPressMenuCopiesDeletesAndRecallsOnlyOwnMessages() {
        QfMessage received = send("2", "1", 1, "你好", null);
        QfMessage own = send("1", "2", 1, "说错了", null);
        ChatActivity chat = openChatWith("2");

        PopupWindow menu = longPress(chat, 0);
        // Row 0 was received, so its menu hides Recall; row 1 is the viewer's own and offers it.
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.tv_recall).getVisibility());
        menu.getContentView().findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(chat, 1).getContentView().findViewById(R.id.tv_recall).performClick();
        // After a recall the row's view type becomes 40, and the copy in "2"'s store gets type -1.
        Backend.idleUntil(() -> list(chat).getAdapter().getItemViewType(1) == 40);
        assertEquals(-1, MessageDao.getMessage("2", own.getId()).getType());
        assertTrue(Screens.shows(row(chat, 1), chat.getString(R.string.send_recall)));

        longPress(chat, 0).getContentView().findViewById(R.id.tv_delete).performClick();
        Backend.idleUntil(() -> list(chat).getAdapter().getItemCount() == 1);
        // Deleting removes the viewer's copy of the received message and the list drops to one
        // row.
        assertNull(MessageDao.getMessage("1", received.getId()));
    }

    @Test
    public void receivedMessagesShownAreAckedReadAndSentOnesAreNot() {
        QfMessage received = send("2", "1", 1, "你好", null);
        QfMessage sent = send("1", "2", 1, "在吗", null);

        ChatActivity chat = openChatWith("2");
        row(chat, 0);
        row(chat, 1);

        // Only the received message, once its row is shown, gets status 2 in the sender's store;
        // the viewer's sent message stays at 0 in both stores.
        assertEquals(2, MessageDao.getMessage("2", received.getId()).getStatus());
        assertEquals(0, MessageDao.getMessage("1", sent.getId()).getStatus());
        assertEquals(0, MessageDao.getMessage("2", sent.getId()).getStatus());
    }

    @Test
    public void tappingTheSendersAvatarOrTheirProfileCardOpensTheirProfile() {
        send("2", "1", 1, "你好", null);
        // An empty text whose ext carries an encounter object; its row has a cover that also opens
        // the sender's profile.
        send("2", "1", 1, "", "{\"encounter\":{\"age\":\"20岁\",\"distance\":\"1km\",\"height\":\"170cm\"}}");
        ChatActivity chat = openChatWith("2");

        row(chat, 0).findViewById(R.id.iv_userhead).performClick();
        row(chat, 1).findViewById(R.id.smv_cover).performClick();

        // Each tap queues one started activity; both are popped in turn and must open
        // PersonHomeActivity for uid "2".
        for (int tap = 0; tap < 2; tap++) {
            Intent profile = shadowOf(chat).getNextStartedActivity();
            assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
            assertEquals("2", profile.getStringExtra("uid"));
        }
    }

    @Test
    public void aTappedKeywordIsSentAsTheUsersText() {
        // The ext holds showType 300 and a showData string with one named keyword; the row shows
        // the keyword in rlv_keyword_list.
        send("2", "1", 1, "", "{\"showType\":300,\"showData\":\"[{\\\"name\\\":\\\"营业时间\\\"}]\"}");
        ChatActivity chat = openChatWith("2");
        RecyclerView keywords = row(chat, 0).findViewById(R.id.rlv_keyword_list);
        // The nested keyword list needs its own measure and layout before getChildAt(0) returns a
        // child to tap.
        keywords.measure(0, 0);
        keywords.layout(0, 0, 1080, 200);

        keywords.getChildAt(0).performClick();
        Backend.idleUntil(() -> list(chat).getAdapter().getItemCount() == 2);

        // Index 1 is the message that follows the keyword message; its content is the keyword's
        // name and its direct is 0.
        QfMessage sent = MessageDao.getMessages("2", "1").get(1);
        assertEquals("营业时间", sent.getContent());
        assertEquals(0, sent.getDirect());
        assertTrue(Screens.shows(row(chat, 1), "营业时间"));
    }

    @Test
    public void aKeywordTappedAfterAnotherChatOpenedGoesToThisChat() {
        send("2", "1", 1, "", "{\"showType\":300,\"showData\":\"[{\\\"name\\\":\\\"营业时间\\\"}]\"}");
        send("3", "1", 1, "你好", null);
        ChatActivity chat = openChatWith("2");
        // A second chat, with "3", is opened before the tap; the keyword's message must still go
        // to "2", and "3"'s conversation keeps its single message.
        openChatWith("3");
        RecyclerView keywords = row(chat, 0).findViewById(R.id.rlv_keyword_list);
        keywords.measure(0, 0);
        keywords.layout(0, 0, 1080, 200);

        keywords.getChildAt(0).performClick();
        Backend.idleUntil(() -> MessageDao.getMessages("2", "1").size() == 2);
        assertEquals(1, MessageDao.getMessages("3", "1").size());
    }

    @Test
    public void theReceiverOfARecallSeesOnlyTheNotice() {
        QfMessage secret = send("2", "1", 1, "我的秘密计划", null);
        lib.data.im.manager.ImMessageManager.instance.recallMessage(MessageDao.getMessage("2", secret.getId()));

        ChatActivity chat = openChatWith("2");

        // After the recall the content is empty in both stores, and the row shows only the
        // receive_recall notice.
        assertEquals("", MessageDao.getMessage("1", secret.getId()).getContent());
        assertEquals("", MessageDao.getMessage("2", secret.getId()).getContent());
        assertTrue(Screens.shows(row(chat, 0), chat.getString(R.string.receive_recall)));
        assertFalse(Screens.shows(row(chat, 0), "我的秘密计划"));
    }

    @Test
    public void afterARestartTheSignedInUsersChatShowsItsMessages() {
        send("2", "1", 1, "你好", null);
        send("1", "2", 1, "在吗", null);
        // Clearing the uid and rerunning Application.onCreate stands for a restart; the test
        // passes only if startup brings back the IM account of the user signed in by
        // Backend.signIn(1, "me").
        ImAccount.setUid("");

        RuntimeEnvironment.getApplication().onCreate();
        ChatActivity chat = openChatWith("2");

        assertEquals(2, list(chat).getAdapter().getItemCount());
        assertTrue(Screens.shows(row(chat, 1), "在吗"));
    }

    @Test
    public void tappingAnUnheardVoiceClearsItsUnreadDot() {
        QfMessage voice = send("2", "1", 3, "{\"url\":\"http://127.0.0.1/b.amr\",\"length\":5,\"download_status\":2}", null);
        ChatActivity chat = openChatWith("2");
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.iv_unread_voice).getVisibility());

        row(chat, 0).findViewById(R.id.ll_voice).performClick();
        // Lets the click's work run; after it the stored voice content reports listened and the
        // dot is INVISIBLE.
        Backend.idleUntil(() -> true);

        QfVoiceMessageContent stored = (QfVoiceMessageContent) MessageDao.getMessage("1", voice.getId()).getContentObject();
        assertTrue(stored.getListened());
        assertEquals(View.INVISIBLE, row(chat, 0).findViewById(R.id.iv_unread_voice).getVisibility());
    }
}
