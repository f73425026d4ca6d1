package com.pelmevex.app20757.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import support.app.core.chat.EmChatUtils;
import support.app.core.feature.im.action.MessageActionHelper;
import support.base.common.config.ImConfig;
import support.base.common.image.ImageLoader;
import support.im.client.account.current.ImAccount;
import support.im.client.manager.QfChatHelper;
import support.im.client.manager.QfConversationManager;
import support.tools.user.session.UserSession;
import support.tools.util.DensityUtil;
import support.tools.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_0_B = 0;
    private static final int VIEW_TYPE_1_B = 1;
    private static final int SENT_TEXT_TYPE = 2;
    private static final int MAX_TEXT_WIDTH = 38;
    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int RECEIVED_VIDEO_TYPE = 39;
    private final EMConversation conversation;
    private final String conversationId;
    private final String conversationId2;
    private final String chatUserId;
    private final Context context;
    private final Handler handler;
    private final String avatarUrl;
    private final LayoutInflater inflater;
    private final Activity activity;
    private final String chatTargetId;
    private final ClipboardManager clipboardManager;
    public List<EMMessage> unlistenedVoiceMessages;
    public List<QfMessage> unlistenedQfVoiceMessages;
    private final QfConversation qfConversation;

    /**
     * Hashtable throws on null keys and values, so every timer needs a non-null id.
     */
    private final Map<String, Timer> countdownTimers = new Hashtable<>();

    private EMMessage[] messages2 = null;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> localImageUrls = new ArrayList<>();
    private String chatId;
    private String userId;
    private ProgressDialog progressDialog;

    private static final String TAG = "ChatActivityAdapter";
    /**
     * -1 means no selection. Any value of 0 or more redirects avatar taps as described in
     * bindAvatarAndActions.
     */
    private int selectedPosition = -1;
    private boolean isEditing = false;
    private MessageActionHelper actionHandler = null;
    private static final int NO_POSITION_TYPE = 0;
    private static final int TYPE_VOICE_RECEIVED = 1;
    private static final int TYPE_CLASSIFY_RECEIVED = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    private static final int VIEW_TYPE_6 = 6;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private static final int VIEW_TYPE_9 = 9;
    private static final int TYPE_VOICE_SENT = 10;
    private static final int VIEW_TYPE_11 = 11;
    private static final int VIEW_TYPE_12 = 12;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_15 = 15;
    private static final int VIEW_TYPE_16 = 16;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_19 = 19;
    private static final int VIEW_TYPE_20 = 20;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_22 = 22;
    private static final int TYPE_FOOTER = 23;
    private static final int VIEW_TYPE_24 = 24;
    private static final int VIEW_TYPE_25 = 25;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_27 = 27;
    private static final int MESSAGE_TYPE_RED_PACKET_STATE_A = 28;
    private static final int MESSAGE_TYPE_RED_PACKET_STATE_B = 29;
    private static final int VIEW_TYPE_30 = 30;
    private static final int MESSAGE_TYPE_RED_PACKET_STATE_D = 31;
    private static final int VIEW_TYPE_32 = 32;
    private static final int VIEW_TYPE_33 = 33;
    private static final int VIEW_TYPE_34 = 34;
    private static final int TYPE_TEMPLATE = 35;
    private static final int TYPE_RECEIVE_TEXT = 36;
    private static final int TYPE_SEND_TEXT = 37;
    private AddressCallback actionListener;
    private AdapterCallback callback;
    private Custom2btnDialog confirmDialog;
    private final QfChatHelper.MessageCallback messageCallback;
    /**
     * what=0 rebuilds the message and image lists and redraws, what=1 scrolls to the last message,
     * and what=2 scrolls to the position in arg1. Any other value is ignored.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    try {
                        int position = msg.arg1;
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ChatActivity chatActivity = (ChatActivity) getActivity(ChatActivityAdapter.this);
                            LinearLayoutManager listView = chatActivity.getListView();
                            listView.scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case 1:
                    try {
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ChatActivity chatActivity = (ChatActivity) getActivity(ChatActivityAdapter.this);
                            LinearLayoutManager listView = chatActivity.getListView();


                            if (ImConfig.imType == 1) {
                                // messages2 is only filled by a what=0 refresh. The catch below
                                // absorbs anything thrown when it is still unset.
                                if (messages2.length > 0) {
                                    listView.scrollToPositionWithOffset(messages2.length - 1, 0);
                                }
                            } else {
                                if (getMessages(ChatActivityAdapter.this).size() > 0) {
                                    listView.scrollToPositionWithOffset(getMessages(ChatActivityAdapter.this).size() - 1, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                    refreshMessageLists();
                    break;
            }
        }

        // imType 1 reads the Hyphenate conversation, any other value the Qf conversation
        private void refreshMessageLists() {
            try {
                // Both image lists and both unlistened-voice lists are rebuilt from scratch on
                // every refresh, so stored image positions always index the current lists and
                // never a previous pass.
                getEmImageUrls(ChatActivityAdapter.this).clear();
                getQfImageUrls(ChatActivityAdapter.this).clear();
                unlistenedVoiceMessages = new ArrayList<>();
                // Received voice messages that have not been played are gathered here, separately
                // for each back end.
                unlistenedQfVoiceMessages=new ArrayList<>();
                if (ImConfig.imType == 1) {
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        getConversation(ChatActivityAdapter.this).markAllMessagesAsRead();
                    }

                    List<EMMessage> messages = getConversation(ChatActivityAdapter.this).getAllMessages();
                    EmChatUtils.processMessages(messages);
                    messages2 = messages.toArray(new EMMessage[messages.size()]);
                    for (int i = 0; i < messages2.length; i++) {
                        EMMessage message = messages2[i];
                        EMMessage.Type type = message.getType();
                        EMMessage.Direct direct = message.direct();
                        if (type == EMMessage.Type.IMAGE) {
                            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                            // Received images contribute their thumbnail URL. Sent ones use the
                            // local file while it still exists and fall back to the remote URL
                            // otherwise.
                            if (direct == EMMessage.Direct.RECEIVE) {
                                getEmImageUrls(ChatActivityAdapter.this).add(imgBody.getThumbnailUrl());
                                LogUtil.debug("remote image====>" + imgBody.getThumbnailUrl());
                            } else {
                                if (imgBody.getLocalUrl() != null && new File(imgBody.getLocalUrl()).exists()) {
                                    getEmImageUrls(ChatActivityAdapter.this).add(imgBody.getLocalUrl());
                                } else {
                                    getEmImageUrls(ChatActivityAdapter.this).add(imgBody.getRemoteUrl());
                                }

                            }

                        } else if (type == EMMessage.Type.FILE) {
                            EMFileMessageBody fileBody = (EMFileMessageBody) message.getBody();
                            // endsWith is case-sensitive, so only file names ending in upper-case
                            // ".GIF" are added to the image list.
                            if (fileBody.getFileName().endsWith(".GIF")) {

                                if (new File(fileBody.getLocalUrl()).exists()) {
                                    getEmImageUrls(ChatActivityAdapter.this).add(fileBody.getLocalUrl());
                                } else {
                                    getEmImageUrls(ChatActivityAdapter.this).add(fileBody.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.TXT) {
                            // Text messages with showType 200 carry JSON in the "showData" ext
                            // entry, and its icon joins the image list like a normal picture.
                            int int1 = message.getIntAttribute("showType", -1);
                            if (int1 == 200) {
                                Map<String, Object> ext = message.ext();
                                String showData = (String) ext.get("showData");
                                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(showData, ServicePushImageEntity.class);
                                getEmImageUrls(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                            }
                        }else if(type == EMMessage.Type.VOICE&&direct == EMMessage.Direct.RECEIVE){
                            if (!message.isListened()){
                                unlistenedVoiceMessages.add(message);
                            }
                        }
                    }

                } else {
                    // When no Qf conversation was found, the previous message list is kept and
                    // only its images and voices are collected again.
                    if (qfConversation != null) {
                        setMessages(ChatActivityAdapter.this, qfConversation.getMessageList());
                        sortMessages(getMessages(ChatActivityAdapter.this));
                        // Messages are only marked read while the activity is alive.
                        if (!getActivity(ChatActivityAdapter.this).isDestroyed()) {
                            qfConversation.markAllMessageRead(ImAccount.getUid());
                        }
                    }
                    for (QfMessage msg : (List<QfMessage>) getMessages(ChatActivityAdapter.this)) {

                        if (msg.getType() == 2) {
                            QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) msg.getContentObject();

                            // Direct 0, or direct 1 together with send_status 2, takes the
                            // content's URL. Every other case takes its local path.
                            if (msg.getDirect() == 0 || (msg.getDirect() == 1 && msg.getSend_status() == 2)) {
                                getQfImageUrls(ChatActivityAdapter.this).add(qfImageMessageContent.getUrl());
                            } else {
                                getQfImageUrls(ChatActivityAdapter.this).add(qfImageMessageContent.getLocal_path());
                            }
                            // Stores the index of this message's image in the Qf image list. For
                            // example, the third image collected gets position 2, so a viewer
                            // opened on the list starts at this image.
                            msg.setImagePosition(getQfImageUrls(ChatActivityAdapter.this).size() - 1);
                        }

                        if (msg.getType() == 1) {
                            if(msg.containsKey("showType")){
                                int servicePushType = msg.getIntExt("showType");
                                if(servicePushType==200){
                                    String showData = msg.getStringExt("showData");
                                    ServicePushImageEntity servicePushImageEntity = JSON.parseObject(showData, ServicePushImageEntity.class);
                                    getQfImageUrls(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                                }
                            }
                            // This runs for every type-1 message, even one that added no image, so
                            // it records the index of the last image collected so far. For
                            // example, after two images it stores 1, and before any image it
                            // stores -1.
                            msg.setImagePosition(getQfImageUrls(ChatActivityAdapter.this).size() - 1);

                        }
                        if(msg.getType()==3){
                            if(msg.getDirect()==0){
                                QfVoiceMessageContent voiceMessageContent=(QfVoiceMessageContent)msg.getContentObject();
                                if (!voiceMessageContent.getListened()) {
                                    unlistenedQfVoiceMessages.add(msg);
                                }
                            }
                        }
                    }
                }

                // Reached only if the whole rebuild succeeded. An exception anywhere above skips
                // the redraw.
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersByMsgId = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersById = new HashMap<>();

    private final float baseWidth;
    private final float maxHeight;
    private final float density;
    private final float minHeight;
    private final float bubbleMargin;

    private List<QfMessage> messages = new ArrayList<>();

    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));




    /**
     * userId is the conversation id for both IM back ends, and Uid is the fallback avatar URI.
     * Both the Hyphenate and the Qf conversations are looked up whatever imType is.
     */
    public ChatActivityAdapter(Context context, String userId, String chatId, String Uid, String avatarUrl, int chatType, String uid, Handler addressHandler, QfChatHelper.MessageCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = ((Activity) context);

        this.conversationId = userId;
        this.chatUserId = Uid;
        this.avatarUrl = avatarUrl;
        this.handler = addressHandler;
        this.chatTargetId = chatId;
        this.conversationId2 = uid;
        this.conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EmChatUtils.toConversationType(chatType));
        this.qfConversation = QfConversationManager.instance.getConversation(userId, chatType);
        // With the Qf back end, opening the chat marks its messages read straight away.
        if (ImConfig.imType != 1) {
            if (qfConversation != null) {
                qfConversation.markAllMessageRead(ImAccount.getUid());
            }
        }
        this.messageCallback = callback;
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Derived sizes in pixels. At a screen density of 2, 145dp gives about 290px, so maxHeight
        // ≈ 317, density = 362.5 (a length, not a scale factor), minHeight ≈ 127 and bubbleMargin
        // = 145.
        this.baseWidth = DensityUtil.dp2px(context, 145.0f);
        this.maxHeight = 1.094f * baseWidth;
        this.density = baseWidth * 1.25f;
        this.minHeight = maxHeight / 2.5f;
        this.bubbleMargin = density / 2.5f;
    }

    /**
     * Static pass-throughs that let other classes reach this adapter's private members.
     */
    public static void invokeOpenUri(ChatActivityAdapter adapter, Uri uri) {
        adapter.openUri(uri);
    }

    public static void invokeHandleMessageAction(ChatActivityAdapter adapter, String first, String second, int value) {
        adapter.handleMessageAction(first, second, value);
    }

    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    public static EMMessage[] getMessageArray(ChatActivityAdapter adapter) {
        return adapter.messages2;
    }

    public static EMMessage[] setMessageArray(ChatActivityAdapter adapter, EMMessage[] messageArray) {
        adapter.messages2 = messageArray;
        return messageArray;
    }

    public static QfConversation getQfConversation(ChatActivityAdapter adapter) {
        return adapter.qfConversation;
    }

    /**
     * Passes no QfMessage, so this is only usable when imType is 1.
     */
    private void loadAvatar(EMMessage message, ImageView icon) {
        bindAvatarAndActions(message, null, icon);
    }


    /**
     * imType 1 uses formatTimestamp, and every other value uses formatTimestampLegacy.
     */
    private void formatTimestampByVersion(TextView timestamp, int position) {
        if (ImConfig.imType == 1) {
            formatTimestamp(timestamp, position);
        } else {
            formatTimestampLegacy(timestamp, position);
        }

    }


    /**
     * message is read only when imType is 1, and msg only otherwise, so the unused one may be
     * null.
     */
    private void bindAvatarAndActions(EMMessage message, QfMessage msg, ImageView icon) {
        String uid="";
        if (ImConfig.imType == 1) {
            uid = message.getStringAttribute("fheadimg", "");

        } else {
            uid = msg.getStringExt("from_avatar");
        }
        // An empty avatar attribute falls back to chatUserId. The "" + prefix turns a null into
        // the text "null" instead of handing null to Uri.parse.
        if (TextUtils.isEmpty(uid)) {
            ImageLoader.instance.loadImage(icon, Uri.parse("" + chatUserId));
        } else {
            ImageLoader.instance.loadImage(icon, Uri.parse("" + uid));
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // While a position is selected (the field starts at -1), a tap opens the
                    // service detail page with that position as service_id and never the profile.
                    if (getSelectedPosition(ChatActivityAdapter.this) >= 0) {
                        Intent intent = new Intent(getContext(ChatActivityAdapter.this), ServiceDetailActivity.class);
                        intent.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                        getContext(ChatActivityAdapter.this).startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    if (ImConfig.imType == 1) {
                        // In a single chat the profile opened is the adapter's userId. Otherwise
                        // it is the sender's "fromid" attribute, whose absence throws the
                        // HyphenateException caught below.
                        if (message.getChatType() == EMMessage.ChatType.Chat) {
                            intent.putExtra("uid", "" + getUserId(ChatActivityAdapter.this));
                        } else {
                            intent.putExtra("uid", message.getStringAttribute("fromid"));
                        }
                    } else {
                        intent.putExtra("uid", msg.getStringExt("from_uid"));
                    }

                    getContext(ChatActivityAdapter.this).startActivity(intent);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });

        // Long-press hands the sender's uid and name to the item listener, except in single
        // Hyphenate chats and Qf chats of type 1.
        icon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ImConfig.imType == 1) {
                    if (message.getChatType() != EMMessage.ChatType.Chat) {
                        try {
                            String from_name = message.getStringAttribute("from");
                            if (getItemListener(ChatActivityAdapter.this) != null) {
                                getItemListener(ChatActivityAdapter.this).onActionSelected(message.getFrom(), from_name);
                            }
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (msg.getChat_type() != 1) {
                        String from_name = msg.getStringExt("from_nickname");
                        String from_uid = msg.getStringExt("from_uid");
                        if (getItemListener(ChatActivityAdapter.this) != null) {
                            getItemListener(ChatActivityAdapter.this).onActionSelected(from_uid, from_name);
                        }
                    }

                }
                // Always consumes the long press, even when nothing was reported.
                return true;
            }
        });
    }

    /**
     * Receives the sender's uid and name when an avatar is long-pressed in a multi-user chat.
     */
    public interface AdapterCallback {
        void onActionSelected(String uid, String username);
    }


    public interface AddressCallback {
        void onAddress(String address);
    }


    /**
     * Holder for an incoming text message. The view ids must exist in the inflated layout, or the
     * fields are null.
     */
    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;


        public ReceivedTextViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            contentText = (TextView) view.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * Holder for an outgoing text message, adding the send-status icon and the ack label.
     */
    public static class SendTextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;


        public SendTextViewHolder2(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            contentText = (TextView) view.findViewById(R.id.tv_chatcontent);
            statusIcon = (ImageView) view.findViewById(R.id.msg_status);
            ackText = (TextView) view.findViewById(R.id.tv_ack);
        }
    }



    private void bindReceivedTextHolder(
            final RecyclerView.ViewHolder holder,
            final int position,
            final EMMessage message) {
        final ReceivedTextViewHolder viewHolder = (ReceivedTextViewHolder) holder;
        formatTimestamp(viewHolder.timeText, position);
        loadAvatar(message, viewHolder.avatar);
        // Replaces the listener set by loadAvatar, so here a tap always opens userId's profile and
        // ignores the selected position.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                inte.putExtra("uid", "" + getUserId(ChatActivityAdapter.this));
                getContext(ChatActivityAdapter.this).startActivity(inte);
            }
        });
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        // The "" + prefix shows a null body text as "null" instead of passing null to setText.
        viewHolder.contentText.setText("" + textBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Both text bubbles open the same long-press menu for this adapter position.
                showLongClickMenu(ChatActivityAdapter.this, viewHolder.contentText, null,2, position);
                return true;
            }
        });
    }



    private void bindSentTextHolder(
            final RecyclerView.ViewHolder holder, final int position,
            final EMMessage message) {
        final SendTextViewHolder2 viewHolder = (SendTextViewHolder2) holder;
        formatTimestamp(viewHolder.timeText, position);
        // Sent messages always show the adapter's avatarUrl, never a per-message avatar.
        ImageLoader.instance.loadImage(viewHolder.avatar, Uri.parse("" + avatarUrl));
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                // A tap on your own avatar opens the current session user's profile.
                inte.putExtra("uid", "" + UserSession.getInstance().getUid());
                getContext(ChatActivityAdapter.this).startActivity(inte);
            }
        });
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        viewHolder.contentText.setText("" + textBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, viewHolder.contentText, null,2, position);
                return true;
            }
        });

    }

}
