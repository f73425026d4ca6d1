package core.lib.im.helper;

import com.wangjing.dbhelper.model.im.QfMessage;

import lib.data.im.db.dao.MessageDao;

/** Read acks of the app's own IM. */
public class QfMessageHelper {
    public static final QfMessageHelper INSTANCE = new QfMessageHelper();

    /** A received message was seen: every copy is marked read, so the sender's shows it as read. */
    public void reportRead(QfMessage message) {
        if (message == null || message.getDirect() != 0 || message.getStatus() == 2) {
            return;
        }
        for (QfMessage copy : MessageDao.getCopies(message.getId())) {
            copy.setStatus(2);
            MessageDao.insertOrReplace(copy);
            MessageDao.updateConversation(copy.getOwner(), copy.getConversation_id(), copy.getChat_type());
        }
        message.setStatus(2);
    }
}
