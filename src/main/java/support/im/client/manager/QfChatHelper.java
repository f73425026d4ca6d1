/*
 * Every typed send method funnels into send(), which finishes synchronously. It fills in a missing
 * id and time, stamps the current IM uid as owner and sender, stores the message with status 2 and
 * refreshes the sender's conversation. For type 1 it also writes a copy owned by the recipient
 * with direct 0. Success goes to the message's own listener first and then to the callback;
 * without an IM uid, fail() sets status 3 and reports code -1 instead.
 */
package support.im.client.manager;

import com.wangjing.dbhelper.model.im.QfMessage;

import java.util.UUID;

import lib.data.im.db.dao.MessageDao;
import support.im.client.account.current.ImAccount;

/**
 * Sends messages of the app's own IM. There is no IM server here: a sent message is stored for
 * the sender, marked sent, and stored as an unread received message for the other account of a
 * single chat (both accounts share this device's storage).
 */
public class QfChatHelper {

    /** Told how a send ends. */
    public interface MessageCallback {
        void onSuccess(QfMessage message);

        void onError(QfMessage message, int code, String error);
    }

    public void sendText(int conversationType, QfMessage message, MessageCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendImage(int conversationType, QfMessage message, MessageCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendVoice(int conversationType, QfMessage message, MessageCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendFile(int conversationType, QfMessage message, MessageCallback callback) {
        send(conversationType, message, callback);
    }

    public void sendGif(int conversationType, QfMessage message, MessageCallback callback) {
        send(conversationType, message, callback);
    }

    private void send(int conversationType, QfMessage message, MessageCallback callback) {
        String uid = ImAccount.getUid();
        // setUid turns null into an empty uid, so this one check covers both cases.
        if (uid.isEmpty()) {
            fail(message, callback, "not signed in to IM");
            return;
        }
        // A caller-given id is kept; the received copy below reuses the same id.
        if (message.getId() == null) {
            message.setId(UUID.randomUUID().toString());
        }
        // 0 counts as unset, so a message built without a time gets the current milliseconds.
        if (message.getSend_time() == 0) {
            message.setSend_time(System.currentTimeMillis());
        }
        message.setOwner(uid);
        message.setFrom(uid);
        message.setExt("from_uid", uid);
        // 1 marks an outgoing message; the copy below uses 0 for incoming.
        message.setDirect(1);
        message.setChat_type(conversationType);
        // to falls back to the conversation id, and then the conversation id is set from to, so
        // both end up equal. For example, to null with conversation "42" gives both as "42".
        if (message.getTo() == null) {
            message.setTo(message.getConversation_id());
        }
        message.setConversation_id(message.getTo());
        message.setSend_status(2);
        MessageDao.insertOrReplace(message);
        MessageDao.updateConversation(uid, message.getTo(), conversationType);
        // Only a single chat (type 1) gets a received copy; other types are stored for the sender
        // only.
        if (conversationType == 1) {
            QfMessage received = new QfMessage();
            received.setId(message.getId());
            received.setOwner(message.getTo());
            // Seen from the recipient, the conversation is with the sender, so its id is the
            // sender's uid.
            received.setConversation_id(uid);
            received.setChat_type(1);
            received.setType(message.getType());
            received.setDirect(0);
            received.setFrom(uid);
            received.setTo(message.getTo());
            received.setContent(message.getContent());
            // Carries the same ext, which holds the from_uid set above.
            received.setExt(message.getExt());
            received.setSend_time(message.getSend_time());
            received.setSend_status(2);
            MessageDao.insertOrReplace(received);
            MessageDao.updateConversation(received.getOwner(), uid, 1);
        }
        // The message's listener hears of success before the callback does.
        if (message.getMessageSendStatusListener() != null) {
            message.getMessageSendStatusListener().onSuccess();
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    private void fail(QfMessage message, MessageCallback callback, String error) {
        // 3 marks a failed send; nothing is stored on this path.
        message.setSend_status(3);
        if (message.getMessageSendStatusListener() != null) {
            message.getMessageSendStatusListener().onError(-1, error);
        }
        if (callback != null) {
            callback.onError(message, -1, error);
        }
    }
}
