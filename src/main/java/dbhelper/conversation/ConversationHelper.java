package dbhelper.conversation;

import com.wangjing.dbhelper.model.im.QfMessage;

import lib.data.im.db.dao.MessageDao;

/** Keeps the conversation rows of the chat list in step with their messages. */
public class ConversationHelper {

    /** Rewrites the row of the message's conversation (last message, unread count). */
    public static void updateConversation(QfMessage message) {
        MessageDao.updateConversation(message.getOwner(), message.getConversation_id(), message.getChat_type());
    }
}
