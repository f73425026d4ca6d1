package lib.data.im.manager;

import com.pelmevex.app20757.MyApplication;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.data.im.db.dao.MessageDao;

/**
 * Recalls sent messages of the app's own IM: every stored copy turns into a recall notice (type
 * -1) without its content, and the chat is told to reload.
 */
public class ImMessageManager {
    public static final ImMessageManager instance = new ImMessageManager();

    /** Recalls a message of a single chat, for the sender and the receiver. */
    public void recallMessage(QfMessage message) {
        for (QfMessage copy : MessageDao.getCopies(message.getId())) {
            copy.setType(-1);
            copy.setContent("");
            MessageDao.insertOrReplace(copy);
            MessageDao.updateConversation(copy.getOwner(), copy.getConversation_id(), copy.getChat_type());
        }
        message.setType(-1);
        message.setContent("");
        MyApplication.getBus().post(new RefreshChatEvent(message.getConversation_id(), message.getId()));
    }

    /** Recalls a message of a group chat. */
    public void recallConversationMessage(QfMessage message) {
        recallMessage(message);
    }
}
