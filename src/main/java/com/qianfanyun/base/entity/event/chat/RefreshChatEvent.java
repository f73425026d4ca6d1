package com.qianfanyun.base.entity.event.chat;

/**
 * Posted on the app bus when a chat should reload its messages: the chat with uid (empty: any
 * chat), after the message msgId was changed.
 */
public class RefreshChatEvent {
    private String uid = "";
    private String msgId = "";

    public RefreshChatEvent() {
    }

    public RefreshChatEvent(String uid, String msgId) {
        this.uid = uid;
        this.msgId = msgId;
    }

    public String getUid() {
        return uid;
    }

    public String getMsgId() {
        return msgId;
    }
}
