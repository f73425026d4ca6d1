package lib.app.module.launcher.chat;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.entity.pai.PaiChatEntity;

import shared.common.utils.AccountUtils;

/** Opens the chat with the user a greeting went to (the IM sent the greeting itself). */
public class PaiChatLauncher {

    public static void show(PaiChatEntity.PaiChatData data) {
        Activity activity = AccountUtils.getTopActivity();
        if (activity == null || data == null) {
            return;
        }
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("uid", String.valueOf(data.getUid()));
        intent.putExtra("nickname", data.getU_name());
        intent.putExtra("headimagename", data.getU_icon());
        activity.startActivity(intent);
    }
}
