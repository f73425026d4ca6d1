package com.pelmevex.app20757.activity.Chat.adapter;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;

import lib.app.main.feature.chat.listener.VoiceClickListener;
import lib.app.main.util.JumpUtils;
import lib.base.im.media.download.MediaDownloadListener;
import lib.base.im.media.download.MediaDownloadManager;
import lib.base.image.ImageLoader;
import lib.base.image.option.ImageOptions;
import lib.common.core.AppConstants;
import lib.common.core.helper.media.ProgressDialogFactory;
import lib.common.core.helper.media.download.DownloadListener;
import lib.common.core.helper.media.download.DownloadManager;
import lib.common.core.im.ImConfig;
import lib.utils.data.user.UserDataManager;
import lib.utils.ui.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import r.f_2;

/**
 * A RecyclerView adapter for chat rows. Each binder receives both an EMMessage and a QfMessage,
 * and reads from only one of them, chosen by ImConfig.imType: 1 uses the Hyphenate message, any
 * other value uses QfMessage.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ChatActivityAdapter";

    private static final int NO_POSITION_TYPE = 0;
    private static final int TYPE_VOICE_RECEIVED = 1;
    private static final int TYPE_CLASSIFY_RECEIVED = 2;

    private static final int TYPE_CLASSIFY_SENT = 3;
    private static final int TYPE_VOICE_SENT = 10;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int TYPE_FOOTER = 23;
    private static final int VIEW_TYPE_30 = 30;

    private static final int MAX_TEXT_WIDTH = 38;
    private static final int MAX_IMAGE_WIDTH = 40;

    private AdapterCallback callback;
    private final String chatUserId;
    private final String conversationId;
    private final String userId;
    private final float baseWidth;
    private final float bubbleMargin;
    private final Context context;
    private final ClipboardManager clipboardManager;
    private ProgressDialog progressDialog;

    private final EMConversation conversation;
    private final float density;
    private String chatTargetId;
    private Custom2btnDialog confirmDialog;

    /**
     * Hashtable is synchronized and rejects null keys or values.
     */
    private final Map<String, Timer> countdownTimers = new Hashtable<>();
    private EMMessage[] emMessages = null;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> localImageUrls = new ArrayList<>();

    private boolean isEditing = false;
    private final LayoutInflater inflater;

    private VoiceClickListener actionHandler = null;

    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersById = new HashMap<>();

    private List<QfMessage> messages = new ArrayList<>();

    /**
     * Holds the views of a received classify card, which are looked up once per inflated row.
     */
    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {
        public LinearLayout classifyLayout;
        public ImageView classifyImage;

        public TextView content;
        public TextView timestamp;
        public ImageView avatar;

        public ReceivedClassifyHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    private void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, final QfMessage qfMessage) {
        final ItemVoice_ReceivedViewHolder voiceReceivedViewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if(ImConfig.imType==1){
            // In Hyphenate mode (imType 1) the holder is registered under the message id only if
            // that id is absent, so the first holder bound for a message stays in the map.
            if (!receivedHoldersByMsgId.containsKey(message.getMsgId())) {
                receivedHoldersByMsgId.put(message.getMsgId(), voiceReceivedViewHolder);
            }
        }else{
            // In non-Hyphenate mode the holder is registered under qfMessage.getId() instead of
            // the message id.
            if (!receivedHoldersById.containsValue(qfMessage.getId())) {
                receivedHoldersById.put(qfMessage.getId(), voiceReceivedViewHolder);
            }
        }

        formatTimestampByVersion(voiceReceivedViewHolder.timeText,position);
        bindAvatarAndActions(message,qfMessage,voiceReceivedViewHolder.avatar);
        updateSenderName(message,qfMessage, voiceReceivedViewHolder.receiveNameText);
        // Both branches set the margin because holders are recycled. Without the else branch, a
        // row with no name would keep the 7dp offset left over from an earlier row that had one.
        if (voiceReceivedViewHolder.receiveNameText.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(context, 7.0f);
        } else {
            ((RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(context, 0.0f);
        }
        int voiceLength=0;
        EMVoiceMessageBody voiceBody=null;
        QfVoiceMessageContent qbody=null;
        if(ImConfig.imType==1){
            // voiceBody is non-null only in this branch. The download switch below reads it only
            // under the same imType == 1 check.
            voiceBody = (EMVoiceMessageBody) message.getBody();
            voiceLength = voiceBody.getLength();
        }else{
            // This cast assumes that rows of this view type always carry voice content. qbody is
            // used again below, and is null when imType is 1.
            qbody = (QfVoiceMessageContent) qfMessage.getContentObject();
            voiceLength=qbody.getLength();
        }

        // A length of 12 shows as 12". INVISIBLE rather than GONE keeps the bubble layout the same
        // size when the length is zero or negative.
        if (voiceLength > 0) {
            voiceReceivedViewHolder.lengthText.setText(voiceLength + "\"");
            voiceReceivedViewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceReceivedViewHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        boolean isListened=false;
        if(ImConfig.imType==1){
            isListened=message.isListened();
        }else{
            isListened=qbody.getListened();
        }
        // The last argument is true only while the voice has not been listened to. Sent voices
        // always pass false.
        voiceReceivedViewHolder.voiceLayout.setOnClickListener(new VoiceClickListener(qfMessage,message,voiceReceivedViewHolder.voiceImage, voiceReceivedViewHolder.unreadVoiceImage,ChatActivityAdapter.this,!isListened));
        voiceReceivedViewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {//长按事件监听
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, voiceReceivedViewHolder.voiceLayout, null, 2, position);
                return true;
            }
        });
        // A voice row shows the running animation only when getChatUsername() equals this
        // message's id (the Hyphenate msgId or the QfMessage id). Every other row is reset to the
        // static icon, so recycled holders do not keep a stale animation.
        boolean isplaying=false;
        if (ImConfig.imType == 1) {
            if(getChatUsername() != null && getChatUsername().equals(message.getMsgId())){
                isplaying=true;
            }
        } else {
            if(getChatUsername() != null && getChatUsername().equals(qfMessage.getId())){
                isplaying=true;
            }
        }
        if(isplaying){
            voiceReceivedViewHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            // The cast works only because the drawable set just above is an AnimationDrawable.
            // Changing R.drawable.voice_from_icon to a static image would throw ClassCastException
            // here.
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceReceivedViewHolder.voiceImage.getDrawable();
            voiceAnimation.start();
        }else{
            voiceReceivedViewHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // INVISIBLE keeps the space of the unread badge, so the bubble does not shift once the
        // voice is marked listened.
        if(ImConfig.imType==1){
            if (message.isListened()) {
                // 隐藏自己未播放这条语音消息的标志
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.INVISIBLE);
            } else {
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.VISIBLE);
            }
        }else{
            if (qbody.getListened()) {
                // 隐藏自己未播放这条语音消息的标志
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.INVISIBLE);
            } else {
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.VISIBLE);
            }
        }

        if (ImConfig.imType == 1) {
            // PENDING and FAILED start a new attachment download on every bind. The finished
            // download calls notifyItemChanged, which rebinds this row so it reads the updated
            // status.
            switch (voiceBody.downloadStatus()) {
                case PENDING:
                case FAILED:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    downloadVoiceAttachment(message, position);
                    break;
                case DOWNLOADING:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Cases 0 and 3 are treated like PENDING and FAILED above and start a download, case 1
            // shows the spinner like DOWNLOADING, and case 2 hides it like SUCCESSED. Any other
            // value leaves the spinner as it was.
            switch (qbody.getDownload_status()) {
                case 0:
                case 3:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    startMediaDownload(qfMessage, position);
                    break;
                case 1:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Writes isEditing and returns the same value it was given.
     */
    public static boolean setKeepPlaying(ChatActivityAdapter chatActivityAdapter, boolean keepPlaying) {
        chatActivityAdapter.isEditing = keepPlaying;
        return keepPlaying;
    }

    private void bindVoiceSent(RecyclerView.ViewHolder holder, int position, EMMessage message, final QfMessage qfMessage) {
        final VoiceHolder voiceholder = (VoiceHolder) holder;

        formatTimestampByVersion(voiceholder.timeView, position);

        bindAvatarWithProfileLink(voiceholder.headImage);
        bindSenderInfo(voiceholder.ack, voiceholder.delivered, message, qfMessage);
        // The length comes from the Hyphenate body when imType is 1, and from
        // QfVoiceMessageContent otherwise. The same value drives both the label and the bubble
        // width.
        int lengthInt1 = 0;
        if(ImConfig.imType==1){
            lengthInt1 = ((EMVoiceMessageBody) message.getBody()).getLength();
        }else{
            lengthInt1 =((QfVoiceMessageContent)qfMessage.getContentObject()).getLength();
        }

        if (lengthInt1 > 0) {
            voiceholder.lengthText.setText(lengthInt1 + "\"");
            voiceholder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceholder.lengthText.setVisibility(View.INVISIBLE);
        }

        // The bubble width is derived from the voice length, so short and long clips get bubbles
        // of different widths.
        applyVoiceLayoutWidth(lengthInt1, voiceholder.voiceLayout);

        voiceholder.voiceLayout.setOnClickListener(new VoiceClickListener(qfMessage,message, voiceholder.voiceIcon, voiceholder.msgStatus, this, false));
        voiceholder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {//长按事件监听
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, voiceholder.voiceLayout, null, 2, position);
                return true;
            }
        });


        boolean isplaying=false;
        if (ImConfig.imType == 1) {
            if(getChatUsername() != null && getChatUsername().equals(message.getMsgId())){
                isplaying=true;
            }
        } else {
            if(getChatUsername() != null && getChatUsername().equals(qfMessage.getId())){
                isplaying=true;
            }
        }

        if(isplaying){
            voiceholder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_to_icon));
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceholder.voiceIcon.getDrawable();
            voiceAnimation.start();
        }else{
            voiceholder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendProgress(position, voiceholder.progress, voiceholder.msgStatus);
        if (ImConfig.imType == 1) {
            // Only a Hyphenate message in INPROGRESS is tracked. Messages that are already sent or
            // have failed get no listener.
            if (message.status() == EMMessage.Status.INPROGRESS) {

                trackSendProgress(message);
            }
        } else {
            // While the message is still sending (send_status 1), every success, error or progress
            // event posts a full refresh, so the status views are rebound as they change.
            if (qfMessage.getSend_status() == 1) {
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.this.postRefresh();
                    }

                    @Override
                    public void onError(int code, String error) {
                        ChatActivityAdapter.this.postRefresh();
                    }

                    @Override
                    public void onProgress(int progress) {
                        ChatActivityAdapter.this.postRefresh();
                    }
                });
            }
        }
    }

    /**
     * A static helper that forwards to showMessagePopup, so the anonymous listeners can open the
     * menu through the adapter instance.
     */
    public static void showLongClickMenu(ChatActivityAdapter chatActivityAdapter, View view, Uri data, int i, int position) {
        chatActivityAdapter.showMessagePopup(view, data, i, position);
    }

    private void handleLongClickAction(String url, String data, int position) {
        // If a file named <data>.mp4 already exists under VIDEO_SAVE_PATH, success is reported at
        // once and nothing is downloaded.
        String s = AppConstants.VIDEO_SAVE_PATH + data + ".mp4";
        File file = new File(s);
        if (file.exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created once and reused. Its text is reset to 0% for each new download, so
        // an earlier percentage never shows.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onStartDownload(f_2 call) {
                // Every download callback moves to the UI thread through runOnUiThread before it
                // touches the dialog or shows a Toast.
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(final long currentBytes, final long totalBytes, boolean done) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The float multiply comes before the int cast. For example, 512 of 2048
                        // bytes gives 0.25 * 100 = 25, shown as 25%.
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + (int) (currentBytes * 1.0f / totalBytes * 100) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final String filePath) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The file is saved only after the download has finished. The dialog is
                        // dismissed, and success or failure is reported, from the save callback
                        // rather than the download callback.
                        VideoUtils.saveVideo(ChatActivityAdapter.getContext(ChatActivityAdapter.this), filePath, new VideoUtils.SaveVideoCallback() {
                            @Override
                            public void onFail() {
                                // The null and isShowing checks let dismiss run even if the dialog
                                // was never shown, or was already dismissed.
                                if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadFailure(final String e) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Forwards to openImagePreview with the same arguments.
     */
    public static void resendMessage(ChatActivityAdapter chatActivityAdapter, String msgid, QfMessage qfMessage) {
        chatActivityAdapter.openImagePreview(msgid, qfMessage);
    }

    /**
     * Only a successful download refreshes the row. Start, progress and failure callbacks do
     * nothing, so after a failure the row keeps its last state until it is bound again.
     */
    private void startMediaDownload(QfMessage qfMessage, int position) {
        MediaDownloadManager.instance.download(qfMessage, new MediaDownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@NotNull String msg) {
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(@NotNull String msg) {
            }
        });
    }

    /**
     * The method is synchronized on the adapter. The blocking downloadAttachment call runs in
     * doInBackground, and onPostExecute runs on the main thread, where notifyItemChanged is
     * allowed. The position is the one captured at bind time.
     */
    private synchronized void downloadVoiceAttachment(final EMMessage message, int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                notifyItemChanged(position);
            }
        }.execute();
    }

    /**
     * Ack and delivered views may be null, as the annotations allow. The choice between the
     * Hyphenate and Qf status readers follows ImConfig.imType.
     */
    private void bindSenderInfo(@Nullable TextView ackTextView, @Nullable TextView deliveredTextView, EMMessage emMessage, QfMessage qfMessage) {
        if (ImConfig.imType == 1) {
            updateAckStatus(ackTextView, deliveredTextView, emMessage);
        } else {
            updateQfAckStatus(ackTextView, deliveredTextView, qfMessage);
        }
    }

    private void bindClassifyReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedClassifyHolder transmitHolder = (ReceivedClassifyHolder) holder;
            formatTimestampByVersion(transmitHolder.timestamp,position);
            bindAvatarAndActions(message,qfMessage,transmitHolder.avatar);

            try {
                // jsonObject stays null when the message has no classify_info. In that case the
                // text, image and click target are not set.
                JSONObject jsonObject = null;
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("classify_info")) {
                        jsonObject = message.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        jsonObject = qfMessage.getJsonObjectExt("classify_info");
                    }
                }
                if (jsonObject != null) {
                    String content = "";
                    String image = "";
                    String direct = "";
                    // Any key that is missing leaves its value as an empty string. An empty image
                    // falls back to the bg_classify_noimage resource, and an empty direct is still
                    // passed to openLink on click.
                    if (jsonObject.has("classify_info_content")) {
                        content = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        direct = jsonObject.getString("classify_info_direct");
                    }
                    transmitHolder.content.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.instance.loadUrl(transmitHolder.classifyImage, image, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(transmitHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    final String url = direct;
                    transmitHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.openLink(getContext(ChatActivityAdapter.this), url, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            transmitHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, transmitHolder.classifyLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindClassifySent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SentClassifyHolder transmitHolder = (SentClassifyHolder) holder;
            formatTimestampByVersion(transmitHolder.timestamp, position);
            bindAvatarWithProfileLink(transmitHolder.userHead);

            bindSenderInfo(transmitHolder.ack, transmitHolder.delivered, message, qfMessage);

            bindSendProgress(position, transmitHolder.progress, transmitHolder.msgStatus);

            try {
                JSONObject jsonObject = null;
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("classify_info")) {
                        jsonObject = message.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        jsonObject = qfMessage.getJsonObjectExt("classify_info");
                    }
                }
                String content = "";
                String image = "";
                String direct = "";
                if (jsonObject != null) {
                    if (jsonObject.has("classify_info_content")) {
                        content = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        direct = jsonObject.getString("classify_info_direct");
                    }
                    transmitHolder.content.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.instance.loadUrl(transmitHolder.classifyImage, image, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(transmitHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    final String url = direct;
                    transmitHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpUtils.openLink(getContext(ChatActivityAdapter.this), url, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            transmitHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    // The uid is turned into a string by concatenation before it is put into the
                    // Intent extra.
                    intent.putExtra("uid", "" + UserDataManager.getInstance().getUid());
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            transmitHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, transmitHolder.classifyRow, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
