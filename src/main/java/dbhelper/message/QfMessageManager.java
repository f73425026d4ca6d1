/*
 * Static wrappers over MessageDao. Lookups are limited to the current ImAccount uid, while updates
 * write the message back exactly as given.
 */
package dbhelper.message;

import com.wangjing.dbhelper.model.im.QfMessage;

import lib.data.im.db.dao.MessageDao;
import support.im.client.account.current.ImAccount;

/** Reads and rewrites the signed-in account's stored messages. */
public class QfMessageManager {

    public static QfMessage getMessage(String msgId) {
        // A msgId stored under another account is not found here.
        return MessageDao.getMessage(ImAccount.getUid(), msgId);
    }

    public static void updateMessage(QfMessage message) {
        MessageDao.insertOrReplace(message);
    }
}
