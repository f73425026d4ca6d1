package com.pelmevex.app20757.activity.Chat.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.base.core.config.ImConfig;
import app.chat.im.message.display.MessageDisplayHelper;
import app.utils.log.LogUtil;
import com.pelmevex.app20757.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.BaseView;
import com.wangjing.dbhelper.model.im.QfMessage;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MSG_NOTIFY_DATA_SET_CHANGED = 0;
    private static final int MSG_SCROLL_TO_LATEST = 1;
    private static final int MSG_SEEK_TO = 2;

    // View Types
    private static final int VIEW_TYPE_SENT_TXT = 1;
    private static final int VIEW_TYPE_SENT_IMAGE = 2;
    private static final int VIEW_TYPE_RECEIVED_IMAGE = 3;
    private static final int VIEW_TYPE_SENT_LOCATION = 4;
    private static final int VIEW_TYPE_RECEIVED_LOCATION = 5;
    private static final int VIEW_TYPE_SENT_VOICE = 6;
    private static final int VIEW_TYPE_RECEIVED_VOICE = 7;
    private static final int VIEW_TYPE_SENT_VIDEO = 8;
    private static final int VIEW_TYPE_RECEIVED_VIDEO = 9;
    private static final int VIEW_TYPE_RECEIVED_VOICE_CALL = 13;
    private static final int VIEW_TYPE_SENT_VIDEO_CALL = 14;
    private static final int VIEW_TYPE_RECEIVED_VIDEO_CALL = 15;
    private static final int VIEW_TYPE_RESERVED = 17;
    private static final int VIEW_TYPE_RECEIVED_PAIR = 18;
    private static final int VIEW_TYPE_RECEIVED_GREET = 20;
    private static final int VIEW_TYPE_SENT_GREET = 21;
    private static final int VIEW_TYPE_GROUP_HINT = 22;
    private static final int VIEW_TYPE_SENT_RED_PACKET = 26;
    private static final int VIEW_TYPE_HINT = 27;
    private static final int VIEW_TYPE_RECEIVED_SHARE = 28;
    private static final int VIEW_TYPE_SENT_SHARE = 29;
    private static final int VIEW_TYPE_SENT_SHARE_USER = 31;
    private static final int VIEW_TYPE_SENT_CLASSIFY = 32;
    private static final int VIEW_TYPE_RECEIVED_CLASSIFY = 33;
    private static final int VIEW_TYPE_LOCAL_CLASSIFY = 34;
    private static final int VIEW_TYPE_TEMPLATE = 35;
    private static final int VIEW_TYPE_TEMPLATE_PICTURE = 36;
    private static final int VIEW_TYPE_PUSH_TEMPLATE = 37;

    private String chatId;
    private List<QfMessage> messages = new ArrayList<>();
    private AddressCallback actionListener;
    private AdapterCallback callback;
    private final LayoutInflater inflater;

    public interface AdapterCallback {
        void onActionSelected(String actionId, String actionUrl);
    }

    public interface AddressCallback {
        void onAddress(String address);
    }

    /**
     * A later call replaces the previous listener.
     */
    public void setActionListener(AddressCallback listener) {
        this.actionListener = listener;
    }

    public void setEventListener(AdapterCallback listener) {
        this.callback = listener;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: messages come from Hyphenate (EMMessage), otherwise from QfMessage
        if (ImConfig.imType == 1) {
            EMMessage message = getEMMessage(position);

            if (message == null) {
                // -1 has no case in onCreateViewHolder, so a position with no message gets no view
                // holder.
                return -1;
            }

            EMMessage.Type type = message.getType();
            EMMessage.Direct direct = message.direct();

            // A message the helper wants shown as text uses the plain text rows 0/1 whatever its
            // real type. This check must therefore stay before the type switch.
            if (MessageDisplayHelper.shouldShowAsText(message)) {
                return direct == EMMessage.Direct.RECEIVE ? 0 : 1;
            }

            // Every value returned here needs a matching case in onCreateViewHolder, whose default
            // returns null. The literals equal the VIEW_TYPE_* values where such a constant
            // exists. Each pair lists the received layout first: VOICE gives 7 received and 6
            // sent.
            switch (type) {
                case TXT:
                    JSONObject chatListenerFlag = null;
                    JSONObject jsonSayHi = null;
                    // A failing ext lookup is swallowed and leaves the object null, so the message
                    // skips the encounter and sayHi tests below.
                    try {
                        if (message.ext().containsKey("encounter")) {
                            chatListenerFlag = message.getJSONObjectAttribute("encounter");
                        }
                    } catch (HyphenateException e) {
                    }
                    try {
                        if (message.ext().containsKey("sayHi")) {
                            jsonSayHi = message.getJSONObjectAttribute("sayHi");
                        }
                    } catch (HyphenateException e) {
                    }


                    // The order of this chain decides the layout when a text message carries
                    // several markers. A group message with no "fromid" is a group hint before
                    // anything else, a voice-call flag beats a video-call flag, and "card" beats
                    // "red_packet". Moving a test changes which layout wins.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat && TextUtils.isEmpty(message.getStringAttribute("fromid", ""))) {
                        // 群文本消息
                        return 22;
                    } else if (message.getBooleanAttribute("is_voice_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? 13 : 12;
                    } else if (message.getBooleanAttribute("is_video_call", false)) {
                        return direct == EMMessage.Direct.RECEIVE ? 15 : 14;
                    } else if (chatListenerFlag != null && chatListenerFlag.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? 18 : 19;
                    }
                    else if (jsonSayHi != null && jsonSayHi.length() > 0) {
                        return direct == EMMessage.Direct.RECEIVE ? 20 : 21;
                    } else if (message.ext().containsKey("card")) {
                        return direct == EMMessage.Direct.RECEIVE ? 23 : 24;
                    } else if (message.ext().containsKey("red_packet")) {
                        return direct == EMMessage.Direct.RECEIVE ? 25 : 26;
                    }else if (message.ext().containsKey("classify_temp")) {
                        // "classify_temp" ignores direction and is tested before "classify_info",
                        // so a message carrying both uses the local layout 34.
                        return 34;
                    } else if (message.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? 33 : 32;
                    }  else if (message.ext().containsKey("shareInfo")) {
                        boolean isUser = false;
                        // shareType 5 selects the user-share layout (30/31). If "shareInfo" cannot
                        // be read as an object or has no int "shareType", the exception is printed
                        // and the ordinary share layout (28/29) is used.
                        try {
                             JSONObject shareInfo = message.getJSONObjectAttribute("shareInfo");
                            int shareType = shareInfo.getInt("shareType");
                            if (shareType == 5){
                                isUser = true;
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (isUser){
                            return direct == EMMessage.Direct.RECEIVE ? 30 : 31;
                        }else{
                            return direct == EMMessage.Direct.RECEIVE ? 28 : 29;
                        }
                    } else if (message.ext().containsKey("sys_msg")) {
                        return 27;
                    } else if (message.ext().containsKey("showType")) {
                        // getItemViewType runs on every bind and layout pass, so this logs the
                        // whole ext map often.
                        LogUtil.log("EMMessage_Ext", message.ext().toString());
                        int showType = -1;
                        // A missing or unreadable "showType" stays -1, matches no case and falls
                        // to the image layout below.
                        showType = message.getIntAttribute("showType", showType);
                        // 100 and 200 ignore direction: 35 reuses the received text row and 36 the
                        // received picture row, as set up in onCreateViewHolder.
                        switch (showType) {
                            case 200:
                                return 36;
                            case 100:
                                return 35;
                            case 101:
                                return 37;
                            case 201:
                                return 38;
                            case 300:
                                return 39;
                        }
                        // any other showType is laid out like an image message
                        return direct == EMMessage.Direct.RECEIVE ? 3 : 2;
                    }
                    return direct == EMMessage.Direct.RECEIVE ? 0 : 1;

                case VOICE:
                    return direct == EMMessage.Direct.RECEIVE ? 7 : 6;
                case IMAGE:
                    return direct == EMMessage.Direct.RECEIVE ? 3 : 2;
                case LOCATION:
                    return direct == EMMessage.Direct.RECEIVE ? 5 : 4;
                case VIDEO:
                    return direct == EMMessage.Direct.RECEIVE ? 9 : 8;
                case FILE:
                    return direct == EMMessage.Direct.RECEIVE ? 11 : 10;
                default:
                    return -1;
            }
        } else {
            // In this mode the list is the source, so position must be below messages.size().
            QfMessage message = messages.get(position);

            if (message == null) {
                return -1;
            }

            if (MessageDisplayHelper.shouldShowQfAsText(message)) {
                // getDirect() 0 is treated as received, the same as Direct.RECEIVE in the
                // Hyphenate branch.
                return message.getDirect() == 0 ? 0
                        : 1;
            }

            // QfMessage type codes differ from view types: 5 is location, 3 voice, 2 image, 4
            // video and -1 recall (row 40). Codes 0 and 1 go through the ext-key checks, and any
            // other code falls to the plain text rows.
            switch (message.getType()) {
                case 5:
                    return message.getDirect() == 0 ? 5 : 4;
                case 3:
                    return message.getDirect() == 0 ? 7 : 6;
                case 2:
                    return message.getDirect() == 0 ? 3 : 2;
                case 4:
                    return message.getDirect() == 0 ? 9 : 8;
                case -1:
                    return 40;
                case 0:
                    // Type 0 tests "sys_msg" before falling into case 1, so a type-0 system
                    // message shows as a hint even when it also has "red_packet". For type 1, the
                    // red-packet, card, sayHi and encounter checks come first.
                    if (message.containsKey("sys_msg")) {
                        return 27;
                    }
                    // fall through
                case 1:
                    if (message.containsKey("red_packet")) {
                        return message.getDirect() == 0 ? 25 : 26;
                    } else if (message.containsKey("card")) {
                        return message.getDirect() == 0 ? 23 : 24;
                    } else if (message.containsKey("sayHi") && !TextUtils.isEmpty(message.getStringExt("sayHi"))) {
                        return message.getDirect() == 0 ? 20 : 21;
                    } else if (message.containsKey("encounter") && message.getJsonObjectExt("encounter") != null && message.getJsonObjectExt("encounter").length() > 0) {
                        return message.getDirect() == 0 ? 18 : 19;
                    } else if (message.containsKey("sys_msg")) {
                        return 27;
                    }else if (message.getChat_type() == 2 && TextUtils.isEmpty(message.getStringExt("from_uid"))) {
                        // 群文本消息
                        return 22;
                    }
                    // An unknown showType does not force the image layout here, unlike the
                    // Hyphenate branch. The message carries on to the classify and share checks
                    // and may end as plain text.
                    if (message.containsKey("showType")) {
                        int showType = message.getIntExt("showType");
                        switch (showType) {
                            case 200:
                                return 36;
                            case 100:
                                return 35;
                            case 101:
                                return 37;
                            case 201:
                                return 38;
                            case 300:
                                return 39;
                        }
                    }
                    if (message.containsKey("classify_temp")) {
                        return 34;
                    } else if (message.containsKey("classify_info")) {
                        return message.getDirect() == 0 ? 33 : 32;
                    } else if (message.containsKey("shareInfo")) {
                        boolean isUser = false;
                        com.alibaba.fastjson.JSONObject shareInfo = message.getFastJsonObjectExt("shareInfo");
                        int shareType = shareInfo.getInteger("shareType");
                        if (shareType == 5) {
                            isUser = true;
                        }
                        if (isUser) {
                            return message.getDirect() == 0 ? 30 : 31;
                        } else {
                            return message.getDirect() == 0 ? 28 : 29;
                        }
                    } else if (message.getChat_type() == 2 && message.getIntExt("group_notice") == 1){
                        // 群文本消息
                        return 22;
                    }
            }
            return message.getDirect() == 0 ? 0
                    : 1;
        }
    }



    /**
     * Removing the pending messages before reposting collapses calls made within 50 ms into one
     * notify and one scroll. Both are posted with the same delay and the notify is queued first,
     * so the scroll runs after the data change.
     */
    public void scheduleRefresh() {
        updateHandler.removeMessages(MSG_NOTIFY_DATA_SET_CHANGED);
        updateHandler.removeMessages(MSG_SCROLL_TO_LATEST);
        updateHandler.sendEmptyMessageDelayed(MSG_NOTIFY_DATA_SET_CHANGED, 50);
        updateHandler.sendEmptyMessageDelayed(MSG_SCROLL_TO_LATEST, 50);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one of the two messages is set, depending on ImConfig.imType. The other stays null
        // and is passed as null to the bind, ack and report calls.
        EMMessage emMessage = null;
        QfMessage qfMessage;
        if (ImConfig.imType == 1) {
            emMessage = getEMMessage(position);
            qfMessage = null;
        } else {
            qfMessage = messages.get(position);
        }
        // Received rows also acknowledge the read and sent rows do not. The received voice, video,
        // voice-call, video-call and file rows only call sendReadAck, never reportMessageRead.
        if (holder instanceof SentMessageViewHolder) {
            bindSentMessage(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedMessageViewHolder) {
            bindReceivedMessage(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentVoiceViewHolder) {
            bindSentVoice(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindReceivedVoice(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentVideoViewHolder) {
            bindSentVideo(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentLocationViewHolder) {
            bindSentLocation(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedLocationViewHolder) {
            bindReceivedLocation(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof RecallHolder) {
            // Recall rows come only from QfMessage type -1, so only the QfMessage is passed.
            bindRecall(holder, position, qfMessage);
        } else if (holder instanceof ReceivedRedPacketViewHolder) {
            bindReceivedRedPacket(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentRedPacketViewHolder) {
            bindSentRedPacket(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedVoiceCallViewHolder) {
            bindReceivedVoiceCall(holder, position, emMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentVoiceCallViewHolder) {
            bindSentVoiceCall(holder, position, emMessage);
        } else if (holder instanceof ReceivedTextViewHolder) {
            bindReceivedVideoCall(holder, position, emMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SendTextViewHolder2) {
            bindSentVideoCall(holder, position, emMessage);
        } else if (holder instanceof ReceivedFileViewHolder) {
            bindReceivedFile(holder, position, emMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentFileViewHolder) {
            bindSentFile(holder, position, emMessage);
        } else if (holder instanceof ReceivedGreetViewHolder) {
            bindReceivedGreet(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentGreetViewHolder) {
            bindSentGreet(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedPairViewHolder) {
            bindReceivedPair(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentPairViewHolder) {
            bindSentPair(holder, position, emMessage, qfMessage);
        } else if (holder instanceof GroupHintViewHolder) {
            bindGroupHint(holder, position, emMessage, qfMessage);
        } else if (holder instanceof HintViewHolder) {
            bindHint(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindReceivedGift(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentGiftViewHolder) {
            bindSentGift(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedShareViewHolder) {
            bindReceivedShare(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShare(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedShareUserViewHolder) {
            bindReceivedShareUser(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentShareUserViewHolder) {
            bindSentShareUser(holder, position, emMessage, qfMessage);
        } else if (holder instanceof LocalClassifyHolder) {
            bindLocalClassify(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedClassifyHolder) {
            bindReceivedClassify(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentClassifyHolder) {
            bindSentClassify(holder, position, emMessage, qfMessage);
        } else if (holder instanceof PushTemplateHolder) {
            bindPushTemplate(holder, position, emMessage, qfMessage);
        } else if (holder instanceof MixedPushHolder) {
            bindMixedPush(holder, position, emMessage, qfMessage);
        } else if (holder instanceof KeywordReplyHolder) {
            bindKeywordReply(holder, position, emMessage, qfMessage);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Several view types share holders: 0 and 35 both use the received text row, and 3 and 36
        // the received picture row. Any type not listed, including -1, gets null.
        switch (viewType) {
            case 0:
            case 35:
                return new ReceivedMessageViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case 1:
                return new SentMessageViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
            case 2:
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_picture, parent, false));
            case 3:
            case 36:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_picture, parent, false));
            case 4:
                return new SentLocationViewHolder(inflater.inflate(R.layout.row_sent_location, parent, false));
            case 5:
                return new ReceivedLocationViewHolder(inflater.inflate(R.layout.row_received_location, parent, false));
            case 6:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case 8:
                return new SentVideoViewHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case 9:
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case 10:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case 11:
                return new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case 12:
                return new SentVoiceCallViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case 13:
                return new ReceivedVoiceCallViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SendTextViewHolder2(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case 18:
                return new ReceivedPairViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case 19:
                return new SentPairViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case 20:
                return new ReceivedGreetViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SentGreetViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case 22:
                return new GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case 23:
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case 24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case 25:
                return new ReceivedRedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case 26:
                return new SentRedPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case 27:
                return new HintViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case 28:
                return new ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case 29:
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case 30:
                return new ReceivedShareUserViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case 31:
                return new SentShareUserViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case 32:
                return new SentClassifyHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case 33:
                return new ReceivedClassifyHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case 34:
                return new LocalClassifyHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new PushTemplateHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedPushHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeywordReplyHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallHolder(inflater.inflate(R.layout.row_recall, parent, false));
            default:
                return null;
        }
    }

    /**
     * This is a non-static inner class, unlike the other holders, so each instance keeps a
     * reference to its adapter.
     */
    public class RecallHolder extends BaseView {
        public TextView timeView;
        public TextView recallView;

        public RecallHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            recallView = itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ReceivedClassifyHolder(View view) {
            super(view);
            // Each id must exist in the inflated layout. findViewById returns null for a missing
            // id and the field stays null.
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            content = (TextView) view.findViewById(R.id.tv_content);
            classifyLayout = (LinearLayout) view.findViewById(R.id.row_recv_classify);
        }
    }

    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameText;
        public TextView locationText;
        public TextView timeText;
        public ImageView avatar;
        public RelativeLayout locationLayout;

        public ReceivedLocationViewHolder(View view) {
            super(view);
            receiveNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            locationText = (TextView) view.findViewById(R.id.tv_location);
            locationLayout = (RelativeLayout) view.findViewById(R.id.rel_location);
        }
    }

    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveNameText;
        public ImageView pictureImage;
        public TextView timeText;
        public ProgressBar progressBar;
        public TextView percentageText;
        public ImageView avatar;

        public ReceivedPictureViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            receiveNameText = (TextView) view.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            pictureImage = (ImageView) view.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            percentageText = (TextView) view.findViewById(R.id.percentage);
        }
    }

    /**
     * Used for view type 15 with the received video-call layout, not for ordinary text rows.
     */
    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;

        public ReceivedTextViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Used for view type 14 with the sent video-call layout.
     */
    public static class SendTextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;
        public TextView ackText;
        public ImageView statusIcon;

        public SendTextViewHolder2(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            contentText = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            statusIcon = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }
}
