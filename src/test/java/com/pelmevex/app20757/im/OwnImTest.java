/*
 * Sends one text through the app's IM sender and follows it to both accounts, using
 * ImAccount.setUid to choose whose conversation store the next lookups read. The checks form one
 * ordered chain: send as 1, read the received copy as 2 and report it read, check the sender's
 * copy as 1, recall it, then check the recall on both copies. Each assertion on a callback's
 * result runs right after sendText returns, so the test relies on the sender calling its callback
 * before it returns.
 */
package com.pelmevex.app20757.im;

import static org.junit.Assert.assertEquals;

import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import core.lib.im.helper.QfMessageHelper;
import lib.data.im.manager.ImMessageManager;
import lib.module.chat.im.ImHelper;
import support.im.client.account.current.ImAccount;
import support.im.client.manager.QfChatHelper;
import support.im.client.manager.QfConversationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's own IM: a sent text reaches the other account unread, its read ack and its recall reach both copies. */
@RunWith(RobolectricTestRunner.class)
public class OwnImTest {

    /**
     * Sets only the recipient and the content.
     */
    private static QfMessage text(String to, String content) {
        QfMessage message = new QfMessage();
        message.setTo(to);
        message.setContent(content);
        return message;
    }

    @Test
    public void aSentTextArrivesUnreadThenItsAckAndRecallReachBothCopies() {
        List<QfMessage> sent = new ArrayList<>();
        ImAccount.setUid("1");
        ImHelper.sender.get().sendText(1, text("2", "你好"), new QfChatHelper.MessageCallback() {
            @Override
            public void onSuccess(QfMessage message) {
                sent.add(message);
            }

            @Override
            public void onError(QfMessage message, int code, String error) {
            }
        });
        assertEquals(1, sent.size());
        assertEquals(2, sent.get(0).getSend_status());

        // Switching the uid makes the following lookups read account 2's copy of the conversation
        // with account 1.
        ImAccount.setUid("2");
        QfConversation inbox = QfConversationManager.instance.getConversation("1", 1);
        QfMessage received = inbox.getMessageList().get(0);
        assertEquals("你好", received.getContent());
        assertEquals(0, received.getDirect());
        assertEquals(0, received.getStatus());

        // The read report is made as account 2 on its own copy; the effect is then checked on
        // account 1's copy after switching back.
        QfMessageHelper.INSTANCE.reportRead(received);
        ImAccount.setUid("1");
        QfMessage own = QfConversationManager.instance.getConversation("2", 1).getMessageList().get(0);
        assertEquals(1, own.getDirect());
        assertEquals(2, own.getStatus());

        ImMessageManager.instance.recallMessage(own);
        // The recall is made once on the sender's copy, yet both copies must show type -1.
        assertEquals(-1, QfConversationManager.instance.getConversation("2", 1).getMessageList().get(0).getType());
        ImAccount.setUid("2");
        assertEquals(-1, QfConversationManager.instance.getConversation("1", 1).getMessageList().get(0).getType());
    }

    @Test
    public void nothingIsSentWithoutAnImAccount() {
        // With an empty uid the send must fail through onError exactly once.
        ImAccount.setUid("");
        // A one-element array so the anonymous callback can change the count.
        int[] errors = {0};
        ImHelper.sender.get().sendText(1, text("2", "hi"), new QfChatHelper.MessageCallback() {
            @Override
            public void onSuccess(QfMessage message) {
            }

            @Override
            public void onError(QfMessage message, int code, String error) {
                errors[0]++;
                assertEquals(3, message.getSend_status());
            }
        });
        assertEquals(1, errors[0]);
    }
}
