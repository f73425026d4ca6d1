package lib.app.common.im.util;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.wangjing.dbhelper.model.im.QfMessage;

/**
 * Messages of an admin command this version can't show: they carry the text to show instead in
 * "limitedStr".
 */
public class AdminCmdType {

    public static boolean isAdminCmdMessage(EMMessage message) {
        return message != null && !TextUtils.isEmpty(message.getStringAttribute("limitedStr", ""));
    }

    public static boolean isQfAdminCmdMessage(QfMessage message) {
        return message != null && message.containsKey("limitedStr");
    }
}
