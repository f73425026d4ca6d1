package lib.base.common.chat;

import com.pelmevex.app20757.entity.pai.PaiChatEntity;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.module.chat.im.ImHelper;
import support.im.client.manager.QfChatHelper;

/** Sends a greeting that the server accepted as a text message of the app's own IM to its receiver. */
public class PaiMessageSender {
    public static final PaiMessageSender sender = new PaiMessageSender();

    public void send(PaiChatEntity.PaiChatData data, QfChatHelper.MessageCallback callback) {
        QfMessage message = new QfMessage();
        message.setType(1);
        message.setTo(String.valueOf(data.getUid()));
        message.setContent(data.getMessage());
        ImHelper.sender.get().sendText(1, message, callback);
    }
}
