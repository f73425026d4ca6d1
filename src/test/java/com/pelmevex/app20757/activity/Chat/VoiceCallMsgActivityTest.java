/*
 * Drives VoiceCallMsgActivity through accept, decline and leaving unanswered, checking how each
 * rewrites the stored call message. Before each test, a QfMessage call-1 from uid 1 to the current
 * account 2 is stored. The ringtone resource is registered with ShadowMediaPlayer, and this
 * instance subscribes to the app bus to collect RefreshChatEvents. open() starts the card with
 * caller data as JSON and keeps its controller. The After step can then unregister and destroy the
 * screen if a test left it alive.
 */
package com.pelmevex.app20757.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.wangjing.dbhelper.model.im.QfMessage;

import dbhelper.message.QfMessageManager;
import lib.data.im.db.dao.MessageDao;
import support.im.client.account.current.ImAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallMsgActivityTest {
    /**
     * Every RefreshChatEvent delivered while the test runs, in arrival order.
     */
    private final List<RefreshChatEvent> events = new ArrayList<>();

    /** Bus subscriber (EventBus 2.4 delivers to onEvent). */
    public void onEvent(RefreshChatEvent event) {
        events.add(event);
    }

    @Before
    public void storeTheCallMessage() {
        // ShadowMediaPlayer only accepts data sources it has been told about; this registers the
        // raw outgoing resource with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.pelmevex.app20757/" + R.raw.outgoing),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The current IM uid is 2, matching the message's owner and recipient.
        ImAccount.setUid("2");
        QfMessage call = new QfMessage();
        call.setId("call-1");
        call.setOwner("2");
        call.setConversation_id("1");
        call.setFrom("1");
        call.setTo("2");
        call.setContent("语音通话");
        call.setSend_time(1000);
        MessageDao.insertOrReplace(call);
        // Subscribes after the message is stored; @After unregisters so no subscriber outlives its
        // test.
        MyApplication.getBus().register(this);
    }

    /**
     * Set by open(); the After step dereferences it, so every test must call open() first.
     */
    private ActivityController<VoiceCallMsgActivity> controller;

    @After
    public void unregister() {
        MyApplication.getBus().unregister(this);
        // The card's tick timer runs until the screen is destroyed, as Android does after finish().
        if (!controller.get().isDestroyed()) controller.destroy();
    }

    private ActivityController<VoiceCallMsgActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallMsgActivity.class);
        intent.putExtra("msgId", "call-1");
        intent.putExtra("toEaseId", "1");
        // yes_url and no_url are empty; the decline test expects this to open the chat rather than
        // a page.
        intent.putExtra("data", "{\"from_uid\":\"1\",\"from_nickname\":\"xiaoming\",\"from_avatar\":\"\","
                + "\"showData\":{\"title\":\"邀请你语音通话\",\"yes_url\":\"\",\"no_url\":\"\"}}");
        controller = Robolectric.buildActivity(VoiceCallMsgActivity.class, intent).setup();
        return controller;
    }

    @Test
    public void acceptRewritesTheCallMessageAndRefreshesTheChat() {
        VoiceCallMsgActivity activity = open().get();
        assertEquals("xiaoming", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("邀请你语音通话", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.tv_accept).performClick();

        // Accept must rewrite the message content, post exactly one refresh event naming caller 1
        // and message call-1, and finish the card.
        assertEquals("已接听对方呼叫", QfMessageManager.getMessage("call-1").getContent());
        assertEquals(1, events.size());
        assertEquals("1", events.get(0).getUid());
        assertEquals("call-1", events.get(0).getMsgId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineWithoutPageOpensTheChatWithTheCaller() {
        VoiceCallMsgActivity activity = open().get();
        activity.findViewById(R.id.tv_decline).performClick();

        // Decline opens ChatActivity for the caller with chatType 1 and rewrites the stored
        // content.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("uid"));
        assertEquals("xiaoming", chat.getStringExtra("nickname"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("已拒绝对方呼叫", QfMessageManager.getMessage("call-1").getContent());
    }

    @Test
    public void leavingTheCardUnansweredRecordsACancelledCall() {
        // Going back and then destroying counts as leaving unanswered: the content becomes the
        // cancelled text and one refresh event is posted.
        open().get().onBackPressed();
        controller.destroy();

        assertEquals("对方已取消呼叫", QfMessageManager.getMessage("call-1").getContent());
        assertEquals(1, events.size());
    }
}
