package com.wangjing.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

import core.lib.im.helper.QfMessageHelper;
import lib.data.im.db.dao.MessageDao;

/**
 * One chat of the signed-in account in the app's own IM: with a user (type 1) or a group (type 2).
 * Its messages are read from MessageDao.
 */
public class QfConversation {
    private final String owner;
    private final String id;
    private final int type;
    private final List<QfMessage> messageList = new ArrayList<>();

    public QfConversation(String owner, String id, int type) {
        this.owner = owner;
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /** The stored messages, oldest first, read again on each call. */
    public List<QfMessage> getMessageList() {
        messageList.clear();
        messageList.addAll(MessageDao.getMessages(owner, id));
        return messageList;
    }

    /**
     * Marks every received message read for the account uid, the sender's copy too (the read ack),
     * and rewrites the conversation row.
     */
    public void markAllMessageRead(String uid) {
        for (QfMessage m : MessageDao.getMessages(uid, id)) {
            QfMessageHelper.INSTANCE.reportRead(m);
        }
        MessageDao.updateConversation(uid, id, type);
    }
}
