package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Hyphenate IM (not served): sends messages between the accounts of EMClient and
 * keeps their conversations.
 */
public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** The current account's conversation with id, made when it has none yet. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> map = client.conversationsOf(client.getCurrentUser());
        EMConversation conversation = map.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        return conversation;
    }

    /** The current account's conversations by id. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(client.conversationsOf(client.getCurrentUser()));
    }

    /**
     * Stores the message in the sender's conversation and marks it sent; a single-chat message is
     * also stored, unread, in the receiver's conversation with the sender. The message's status
     * callback is told.
     */
    public void sendMessage(EMMessage message) {
        String from = client.getCurrentUser();
        message.setFrom(from);
        message.setDirection(EMMessage.Direct.SEND);
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.Chat
                ? EMConversation.EMConversationType.Chat
                : message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
        synchronized (this) {
            EMConversation own = getConversation(message.getTo(), type);
            own.removeMessage(message.getMsgId());
            own.insertMessage(message);
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                Map<String, EMConversation> map = client.conversationsOf(message.getTo());
                EMConversation other = map.get(from);
                if (other == null) {
                    other = new EMConversation(from, type);
                    map.put(from, other);
                }
                EMMessage received = message.copy();
                received.setDirection(EMMessage.Direct.RECEIVE);
                received.setUnread(true);
                other.removeMessage(received.getMsgId());
                other.insertMessage(received);
            }
        }
        if (message.getStatusCallback() != null) {
            message.getStatusCallback().onSuccess();
        }
    }

    /** The current account has read the message from "to": both copies are marked acked. */
    public synchronized void ackMessageRead(String to, String msgId) throws HyphenateException {
        EMConversation own = client.conversationsOf(client.getCurrentUser()).get(to);
        EMMessage message = own == null ? null : own.getMessage(msgId, true);
        if (message == null) {
            throw new HyphenateException("no message " + msgId);
        }
        message.setAcked(true);
        EMConversation other = client.conversationsOf(to).get(client.getCurrentUser());
        EMMessage sent = other == null ? null : other.getMessage(msgId, false);
        if (sent != null) {
            sent.setAcked(true);
        }
    }

    /** Attachments stay where the sender left them here: the download succeeds at once. */
    public void downloadAttachment(EMMessage message) {
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).setDownloadStatus(EMFileMessageBody.EMDownloadStatus.SUCCESSED);
        }
        if (message.getStatusCallback() != null) {
            message.getStatusCallback().onSuccess();
        }
    }
}
