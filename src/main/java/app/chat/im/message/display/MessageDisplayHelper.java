package app.chat.im.message.display;

import com.hyphenate.chat.EMMessage;
import com.wangjing.dbhelper.model.im.QfMessage;

/** Tells which messages the chat shows as plain text: the kinds it has no row of its own for. */
public class MessageDisplayHelper {

    public static boolean shouldShowAsText(EMMessage message) {
        return message.getType() == EMMessage.Type.CMD;
    }

    /** The Qf kinds with a row: -1 recall, 0/1 text, 2 image, 3 voice, 4 video, 5 location. */
    public static boolean shouldShowQfAsText(QfMessage message) {
        return message.getType() < -1 || message.getType() > 5;
    }
}
