/*
 * Handles a tap on a voice message row for either IM backend: it works out the message id and a
 * playable path, then either stops the voice that is playing or starts this one. The adapter's
 * chat id is the state shared with the rows. It is set to the id before playing and reset to null
 * on stop and in the play callback, and each change is followed by a full redraw. For backend 1
 * the listened state is kept on the EMMessage; for any other backend it is kept in the saved
 * QfMessage.
 */
package lib.app.main.feature.chat.listener;

import android.view.View;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.pelmevex.app20757.activity.Chat.adapter.ChatActivityAdapter;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;

import lib.app.main.chat.im.voice.VoicePlayer;
import lib.base.core.config.ImConfig;
import lib.data.im.db.dao.MessageDao;

/**
 * A tap on a voice message: plays it (its row shows the playing animation while the adapter's
 * chat id is the message's id), or stops it when it is the one playing. Playing a voice that was
 * not listened to yet marks it listened and hides its unread dot.
 */
public class VoiceClickListener implements View.OnClickListener {

    private final QfMessage qfMessage;
    private final EMMessage message;
    private final ImageView unreadView;
    private final ChatActivityAdapter adapter;
    private final boolean unlistened;

    public VoiceClickListener(QfMessage qfMessage, EMMessage message, ImageView voiceImage, ImageView unreadView,
                              ChatActivityAdapter adapter, boolean unlistened) {
        this.qfMessage = qfMessage;
        this.message = message;
        this.unreadView = unreadView;
        this.adapter = adapter;
        this.unlistened = unlistened;
    }

    @Override
    public void onClick(View v) {
        String id;
        String path;
        // imType 1 reads the EMMessage and any other value reads the QfMessage, so the field
        // matching the configured backend must be non-null.
        if (ImConfig.imType == 1) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            id = message.getMsgId();
            // The local file is used only when its path is set and the file exists on disk;
            // otherwise the remote URL is handed to the player.
            path = body.getLocalUrl() != null && new File(body.getLocalUrl()).exists() ? body.getLocalUrl() : body.getRemoteUrl();
        } else {
            QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
            id = qfMessage.getId();
            path = content.getLocal_path() != null && new File(content.getLocal_path()).exists() ? content.getLocal_path() : content.getUrl();
        }
        // A tap on the voice that is already playing only stops it, so the listened marking and
        // the restart below are skipped.
        if (VoicePlayer.isPlaying(id)) {
            VoicePlayer.stop();
            adapter.setChatId(null);
            adapter.notifyDataSetChanged();
            return;
        }
        if (unlistened) {
            if (ImConfig.imType == 1) {
                message.setListened(true);
            } else {
                // The content object is changed, set back on the message and saved through
                // MessageDao, so the stored row carries the listened flag.
                QfVoiceMessageContent content = (QfVoiceMessageContent) qfMessage.getContentObject();
                content.setListened(true);
                qfMessage.setContentObject(content);
                MessageDao.insertOrReplace(qfMessage);
            }
            unreadView.setVisibility(View.INVISIBLE);
        }
        adapter.setChatId(id);
        adapter.notifyDataSetChanged();
        // The callback clears the chat id and redraws, so the row drops its playing state when the
        // player calls back.
        VoicePlayer.play(id, path, () -> {
            adapter.setChatId(null);
            adapter.notifyDataSetChanged();
        });
    }
}
