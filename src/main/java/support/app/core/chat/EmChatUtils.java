package support.app.core.chat;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.Collections;
import java.util.List;

/** The chat's helpers over Hyphenate's types. */
public class EmChatUtils {

    /** The app's chat type (1 a user, 2 a group, 3 a chat room) as Hyphenate's conversation type. */
    public static EMConversation.EMConversationType toConversationType(int chatType) {
        switch (chatType) {
            case 2:
                return EMConversation.EMConversationType.GroupChat;
            case 3:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    /** Puts a conversation's messages in the order they were sent, oldest first. */
    public static void processMessages(List<EMMessage> messages) {
        Collections.sort(messages, (a, b) -> Long.compare(a.getMsgTime(), b.getMsgTime()));
    }
}
