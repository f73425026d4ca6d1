package com.pelmevex.app20757.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app20757.util.SmileUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.base.core.util.DateUtils;
import lib.base.core.util.RouteHelper;
import lib.module.chat.im.ImHelper;
import lib.module.image.AvatarLoader;
import lib.module.image.option.DisplayOptionsBuilder;
import lib.common.core.config.ChatConfig;
import lib.common.core.util.ImageLoader;
import lib.common.core.util.StringUtils;
import lib.common.core.util.setting.AppConfig;
import lib.tool.account.session.UserSession;
import lib.tool.util.DensityUtil;
import lib.tool.util.TimeUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for the chat screen. Each binder reads its extras from the Hyphenate EMMessage when
 * ChatConfig.type is 1 and from the QfMessage otherwise, so both branches must be kept in step.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_20 = 20;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_22 = 22;
    private static final int VIEW_TYPE_24 = 24;
    private static final int VIEW_TYPE_25 = 25;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_27 = 27;
    /**
     * The footer id sits among the message view-type ids, so every id here must stay distinct or
     * holders get cast to the wrong class.
     */
    private static final int TYPE_FOOTER = 23;

    private static final int MAX_TEXT_WIDTH = 38;
    private final Context context;
    private final LayoutInflater inflater;
    private final Handler handler;
    private List<QfMessage> messages = new ArrayList<>();

    private final EMConversation conversation;

    private boolean isEditing = false;
    private Custom2btnDialog confirmDialog;
    private ProgressDialog progressDialog;
    private String userId;

    private EMMessage[] messages2 = null;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> localImageUrls = new ArrayList<>();

    private final ImHelper.SendCallback messageCallback;
    private final QfConversation qfConversation;
    private final String myAvatarUrl;
    private final ClipboardManager clipboardManager;
    private static final int NO_POSITION_TYPE = 0;

    private final String avatarUrl;
    private final float bubbleMargin;
    private final float minHeight;
    private final String conversationId;
    private final String chatUserId;
    private final String chatTargetId;

    /**
     * Binds a mixed push card. Entry 0 of the parsed "showData" list is the header (icon and
     * title); any further entries go to the nested list.
     */
    private void bindMixedMessage(RecyclerView.ViewHolder viewHolder, final int position, final EMMessage mMsg, final QfMessage message) {
        MixedHolder mixedHolder = (MixedHolder) viewHolder;

        String showData = "";

        // type 1: the message is a Hyphenate EMMessage
        if (ChatConfig.type == 1) {
            showData = (String) mMsg.ext().get("showData");
        } else {
            showData = message.getStringExt("showData");
        }

        // An empty list binds only the timestamp and leaves the card views as they were.
        List<ServicePushMixedEntity> list = JSON.parseArray(showData, ServicePushMixedEntity.class);
        formatTimestampByVersion(mixedHolder.timestamp, position);
        if (list.size() > 0) {
            final ServicePushMixedEntity servicePushMixedEntity = list.get(0);
            AvatarLoader.INSTANCE.load(mixedHolder.topImage, servicePushMixedEntity.getIcon(), DisplayOptionsBuilder.newBuilder().
                    placeholder(R.color.color_c3c3c3).
                    error(R.color.color_c3c3c3).
                    circleCrop(true).
                    build());

            mixedHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteHelper.openDirect(context, servicePushMixedEntity.getDirect(), false);
                }
            });
            // A single entry shows the title outside the image and hides the nested list. Two or
            // more put the title over the image and list the rest.
            if (list.size() == 1) {
                mixedHolder.topInnerTitle.setVisibility(View.GONE);
                mixedHolder.topOuterTitle.setVisibility(View.VISIBLE);
                mixedHolder.topOuterTitle.setText(servicePushMixedEntity.getTitle());
                mixedHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteHelper.openDirect(context, servicePushMixedEntity.getDirect(), false);
                    }
                });
                mixedHolder.recyclerView.setVisibility(View.GONE);

            } else {
                mixedHolder.topOuterTitle.setVisibility(View.GONE);
                mixedHolder.topInnerTitle.setVisibility(View.VISIBLE);
                mixedHolder.topInnerTitle.setText(servicePushMixedEntity.getTitle());
                mixedHolder.recyclerView.setVisibility(View.VISIBLE);

                // subList(1, size) skips the header. For 4 entries the nested list gets entries 1
                // to 3.
                mixedHolder.getMixedAdapter().setData(list.subList(1, list.size()));
            }

        }

    }

    /**
     * Sets the status back to CREATE before the same message is handed to the chat manager again,
     * then scrolls to its row.
     */
    private void resendMessage(EMMessage msg, int position) {
        msg.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(msg);
        scrollToPosition2(position);
    }

    // Static accessors used by the inner classes.
    public static List getImageUrls(ChatActivityAdapter adapter) {
        return adapter.imageUrls;
    }

    /**
     * Binds a received profile card from the "encounter" extra. A missing extra is ignored, so
     * age, distance and height stay empty.
     */
    private void bindReceivedProfile(final RecyclerView.ViewHolder viewHolder, final int position, final EMMessage mMsg, final QfMessage message) {
        try {
            final ReceivedProfileHolder profileHolder = (ReceivedProfileHolder) viewHolder;
            formatTimestampByVersion(profileHolder.timestamp, position);
            String age = "";
            String distance = "";
            String height = "";
            String avatarUrl = "";
            JSONObject encounter = null;

            try {

                if (ChatConfig.type == 1) {
                    encounter = mMsg.getJSONObjectAttribute("encounter");
                } else {
                    encounter = message.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {
            }
            if (encounter != null) {
                // org.json getString throws when a key is absent. The outer catch then skips
                // everything below, including the avatars and click listeners.
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");

                if (age == null) {
                    age = "";
                }

                if (distance == null) {
                    distance = "";
                }

                if (height == null) {
                    height = "";
                }
            }

            try {

                if (ChatConfig.type == 1) {
                    avatarUrl = mMsg.getStringAttribute("theadimg");
                } else {
                    avatarUrl = message.getStringExt("from_avatar");
                }
            } catch (HyphenateException e) {
            }
            // The field avatarUrl is used for myHeader and userHead. The local avatarUrl, read
            // from the message, is used for heHeader.
            ImageLoader.INSTANCE.display(profileHolder.myHeader, Uri.parse(this.avatarUrl + ""));
            // Appending "" turns a null URL into the text "null", so Uri.parse never receives
            // null.
            ImageLoader.INSTANCE.display(profileHolder.heHeader, Uri.parse(avatarUrl + ""));
            ImageLoader.INSTANCE.display(profileHolder.userHead, Uri.parse(this.avatarUrl + ""));
            profileHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", chatUserId + "");
                    context.startActivity(intent);
                }
            });
            profileHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", chatUserId + "");
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // An age of "0岁" hides both the age and its divider. Any other value, including "", is
            // shown.
            if ("0岁".equals(age)) {
                profileHolder.age.setVisibility(View.GONE);
                profileHolder.divider.setVisibility(View.GONE);
            } else {
                profileHolder.age.setVisibility(View.VISIBLE);
                profileHolder.divider.setVisibility(View.VISIBLE);
                profileHolder.age.setText(age);
            }
            profileHolder.distance.setText(distance);
            profileHolder.height.setText(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the message as sending (status 1) before dispatch, so updateSendProgress shows the
     * spinner. Types other than 1 to 5 are not sent but still get the status and the scroll.
     */
    private void sendQfMessage(QfMessage message, int position) {
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImHelper.sender.get().sendText(qfConversation.getType(), message, messageCallback);
                break;
            case 2:
                ImHelper.sender.get().sendImage(qfConversation.getType(), message, messageCallback);
                break;
            case 3:
                ImHelper.sender.get().sendVoice(qfConversation.getType(), message, messageCallback);
                break;
            case 4:
                ImHelper.sender.get().sendFile(qfConversation.getType(), message, messageCallback);
                break;
            case 5:
                ImHelper.sender.get().sendGif(qfConversation.getType(), message, messageCallback);
                break;
            default:
                break;
        }
        scrollToPosition2(position);
    }

    public static List getLocalImageUrls(ChatActivityAdapter adapter) {
        return adapter.localImageUrls;
    }

    /**
     * Outgoing version of bindReceivedProfile. It also binds the read-receipt labels and the send
     * progress before the card fields.
     */
    private void bindSentProfile(final RecyclerView.ViewHolder viewHolder, final int position, EMMessage mMsg, QfMessage qfMessage) {
        try {
            SentProfileHolder profileHolder = (SentProfileHolder) viewHolder;
            formatTimestampByVersion(profileHolder.timestamp, position);
            bindSenderInfo(profileHolder.ack, profileHolder.delivered, mMsg, qfMessage);
            bindSendProgress(position, profileHolder.progress, profileHolder.msgStatus);

            String age = "";
            String distance = "";
            String height = "";
            String avatarUrl = "";
            JSONObject encounter = null;

            try {
                if (ChatConfig.type == 1) {
                    encounter = mMsg.getJSONObjectAttribute("encounter");
                } else {
                    encounter = qfMessage.getJsonObjectExt("encounter");
                }
            } catch (HyphenateException e) {
            }
            if (encounter != null) {
                age = encounter.getString("age");
                distance = encounter.getString("distance");
                height = encounter.getString("height");

                if (age == null) {
                    age = "";
                }

                if (distance == null) {
                    distance = "";
                }

                if (height == null) {
                    height = "";
                }
            }

            try {

                if (ChatConfig.type == 1) {
                    avatarUrl = mMsg.getStringAttribute("theadimg");
                } else {
                    avatarUrl = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException e) {
            }

            // The field avatarUrl goes to userHead, myAvatarUrl to myHeader, and the sender avatar
            // from the message to heHeader.
            ImageLoader.INSTANCE.display(profileHolder.userHead, Uri.parse(this.avatarUrl + ""));
            ImageLoader.INSTANCE.display(profileHolder.myHeader, Uri.parse(myAvatarUrl + ""));
            ImageLoader.INSTANCE.display(profileHolder.heHeader, Uri.parse(avatarUrl + ""));
            profileHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", UserSession.getInstance().getUid() + "");
                    context.startActivity(intent);
                }
            });
            profileHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", chatUserId + "");
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            if ("0岁".equals(age)) {
                profileHolder.age.setVisibility(View.GONE);
                profileHolder.divider.setVisibility(View.GONE);
            } else {
                profileHolder.age.setVisibility(View.VISIBLE);
                profileHolder.divider.setVisibility(View.VISIBLE);
                profileHolder.age.setText(age);
            }
            profileHolder.distance.setText("" + distance);
            profileHolder.height.setText("" + height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback posts a refresh, so the row redraws with the new status.
     */
    private void addStatusCallback(final EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onError(int code, String error) {
                postRefresh();
                // For voice messages only, a failure logs the local file path with the error code.
                if (message.getType() == EMMessage.Type.VOICE) {
                    EMVoiceMessageBody mVoiceMessageBody = (EMVoiceMessageBody) message.getBody();
                    EMFileMessageBody mFileMessageBody = mVoiceMessageBody;
                    ChatActivity.saveLog(message.getType(), mFileMessageBody.getLocalUrl(), code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                // keepPlaying is set while progress arrives and cleared on success, after the
                // optional sync.
                setKeepPlaying(ChatActivityAdapter.this, true);
                postRefresh();
            }

            @Override
            public void onSuccess() {
                postRefresh();
                // The message is synced only after a successful send.
                if (isSynced(ChatActivityAdapter.this)) {
                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                }
                setKeepPlaying(ChatActivityAdapter.this, false);
            }
        });
    }

    public static void callBindSenderInfo(ChatActivityAdapter adapter, TextView view, TextView view1, EMMessage message,
            QfMessage message1) {
        adapter.bindSenderInfo(view, view1, message, message1);
    }

    /**
     * Read receipts show only when chat mode is 1, chat_type is 1 and the message was sent
     * (send_status 2). Status 2 shows "ack"; any other status shows "delivered".
     */
    private void bindSendStatus(TextView ack, TextView delivered, QfMessage message) {
        if (AppConfig.get().getChatMode() == 1
                && message.getChat_type() == 1 && message.getSend_status() == 2) {
            if (message.getStatus() == 2) {
                if (delivered != null) {
                    delivered.setVisibility(View.INVISIBLE);
                }
                if (ack != null) {
                    ack.setVisibility(View.VISIBLE);
                }
            } else {
                if (ack != null) {
                    ack.setVisibility(View.INVISIBLE);
                }
                if (delivered != null) {
                    delivered.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the bubble does not shift
            // when the receipt state changes. Either view may be null.
            if (ack != null) {
                ack.setVisibility(View.INVISIBLE);
            }
            if (delivered != null) {
                delivered.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Width is 60dp plus 2dp per character for lengths 3 to 60, and a flat 180dp above 60. Lengths
     * up to 2 stay at 60dp.
     */
    private void adjustBubbleWidth(int messageLength, RelativeLayout viewRelativeLayout) {
        RelativeLayout.LayoutParams textRelativeLayoutParams = (RelativeLayout.LayoutParams) viewRelativeLayout.getLayoutParams();
        int minWidth = DensityUtil.dip2px(context, 60.0f);

        int fontWidth = DensityUtil.dip2px(context, 2.0f);
        int rulerValue = 2;
        if (messageLength > rulerValue) {
            // Example: 20 characters give 60 + 20 × 2 = 100dp. 60 characters give 180dp, the same
            // as the cap, so the width does not jump at the boundary.
            if (messageLength <= 60) {
                minWidth += messageLength * fontWidth;
            } else {
                minWidth = DensityUtil.dip2px(context, 180.0f);
            }
        }

        textRelativeLayoutParams.width = minWidth;
        viewRelativeLayout.setLayoutParams(textRelativeLayoutParams);
    }

    public static void callShowResendDialog(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.showResendDialog(message, position);
    }

    /**
     * Applies only to outgoing messages (direct 1). Status 2 hides both views, status 3 shows the
     * retry icon, and any other status, including 1, shows the spinner.
     */
    private void updateSendProgress(int position, ProgressBar progress, ImageView msgStatus) {
        final QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                default:
                    progress.setVisibility(View.VISIBLE);
                    msgStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    progress.setVisibility(View.GONE);
                    msgStatus.setVisibility(View.GONE);
                    break;
                case 3:
                    progress.setVisibility(View.GONE);
                    msgStatus.setVisibility(View.VISIBLE);
                    // The listener captures this message and position, so it is replaced on every
                    // bind of a failed row.
                    msgStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryMessage2(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
            }
        }
    }

    public static void callReportMessageRead(ChatActivityAdapter adapter, QfMessage message) {
        adapter.reportMessageRead(message);
    }

    /**
     * The first row always shows its time. Later rows hide it when they fall within TimeUtils'
     * interval of the previous row's send time.
     */
    private void formatTimestampLegacy(TextView mTimestamp, int position) {
        long mTime = messages.get(position).getSend_time();
        if (position == 0) {
            mTimestamp.setText(DateUtils.format(new Date(mTime)));
            mTimestamp.setVisibility(View.VISIBLE);
        } else {
            QfMessage prevMessage = messages.get(position - 1);
            // A null previous message makes the timestamp visible.
            if (prevMessage != null && TimeUtils.INSTANCE.isWithinInterval(mTime, prevMessage.getSend_time())) {
                mTimestamp.setVisibility(View.GONE);
            } else {
                mTimestamp.setText(DateUtils.format(new Date(mTime)));
                mTimestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    public static Context getContext(ChatActivityAdapter adapter) {
        return adapter.context;
    }

    /**
     * Outgoing recalls show the local "send_recall" string. Incoming recalls show the message
     * content as it is.
     */
    private void bindRecallMessage(RecyclerView.ViewHolder viewHolder, final int position, final QfMessage message) {
        RecallHolder recallHolder = (RecallHolder) viewHolder;

        formatTimestampByVersion(recallHolder.timeView, position);

        int direct = message.getDirect();
        String content = "";
        if (direct == 1) {
            content = context.getString(R.string.send_recall);

            recallHolder.recallView.setText(content);
        } else {
            content = message.getContent();
            recallHolder.recallView.setText(content);
        }
    }

    public static String getChatUserId(ChatActivityAdapter adapter) {
        return adapter.chatUserId;
    }

    /**
     * Binds a group notice. The plain body text is replaced by "sys_msg.text" when that extra
     * exists.
     */
    private void bindGroupNotice(RecyclerView.ViewHolder viewHolder, final int position, EMMessage mMsg, QfMessage qfMessage) {
        try {
            GroupNoticeViewHolder holder = (GroupNoticeViewHolder) viewHolder;

            formatTimestampByVersion(holder.timeText, position);
            int sysMsgType = 0;
            String text = "";
            if (ChatConfig.type == 1) {
                EMTextMessageBody textMessageBody = (EMTextMessageBody) mMsg.getBody();
                text = textMessageBody.getMessage();
            } else {
                text = qfMessage.getContent();
            }

            try {
                if (ChatConfig.type == 1) {
                    if (mMsg.ext().containsKey("sys_msg")) {
                        JSONObject jsonObj = mMsg.getJSONObjectAttribute("sys_msg");
                        // A missing "type" or "text" throws JSONException. The exception is logged
                        // and the body text stays, with sysMsgType 0.
                        sysMsgType = jsonObj.getInt("type");
                        text = jsonObj.getString("text");
                    }
                } else {
                    if (qfMessage.containsKey("sys_msg")) {
                        JSONObject jsonObj = qfMessage.getJsonObjectExt("sys_msg");
                        sysMsgType = jsonObj.getInt("type");
                        text = jsonObj.getString("text");
                    }
                }

            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Type 0 clears the icon and type 1 adds the red-packet icon. Other types leave
            // whatever drawable this recycled view already had.
            if (sysMsgType == 0) {
                holder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (sysMsgType == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // intrinsic size is applied first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                holder.groupNoticeText.setCompoundDrawablePadding(14);
            }

            // Smileys are applied before the redirect links, so each link is placed on the already
            // converted span.
            SpannableStringBuilder span = SmileUtils.getSmiledText(context, text, holder.groupNoticeText, R.color.color_15bfff);

            JSONArray array = null;
            if (ChatConfig.type == 1) {
                // The key is spelled "redirct", and the entity getter uses the same spelling. The
                // sender's data must match it.
                if (mMsg.ext().containsKey("redirct")) {
                    array = mMsg.getJSONArrayAttribute("redirct");
                }
            } else {
                if (qfMessage.containsKey("redirct")) {
                    try {
                        array = qfMessage.getJsonArrayExt("redirct");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (array != null) {
                List<ChatAdminDirectEntity> list = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : list) {
                    StringUtils.applyRedirectLink(context, holder.groupNoticeText, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            // Any exception in this method is swallowed, and the notice text keeps its previous
            // content.
            holder.groupNoticeText.setText(span);
        } catch (Exception e) {
        }
    }

    public static void callNotifyRefresh(ChatActivityAdapter adapter) {
        adapter.notifyRefresh();
    }

    /**
     * Holder for group notices. It binds timestamp and tv_group_notice from the item view.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(final View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.timestamp);
            groupNoticeText = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Holder for recalled messages. It binds tv_time and tv_recall.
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

}
