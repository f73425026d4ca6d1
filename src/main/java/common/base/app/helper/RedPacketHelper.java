package common.base.app.helper;

import com.pelmevex.app20757.MyApplication;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;

/** Opens a red packet tapped in the chat: hands it to the chat screen on screen over the app's bus. */
public class RedPacketHelper {

    public static void open(ChatRedPacketEntity entity) {
        MyApplication.getBus().post(entity);
    }
}
