package support.im.client.manager;

import com.wangjing.dbhelper.model.im.QfConversation;

import support.im.client.account.current.ImAccount;

/** Hands out the signed-in account's conversations of the app's own IM. */
public class QfConversationManager {
    public static final QfConversationManager instance = new QfConversationManager();

    /** The conversation with the user or group id; chatType 1 is a single chat, 2 a group. */
    public QfConversation getConversation(String id, int chatType) {
        return new QfConversation(ImAccount.getUid(), id, chatType);
    }
}
