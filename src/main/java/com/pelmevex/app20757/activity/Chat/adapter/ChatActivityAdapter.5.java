package com.pelmevex.app20757.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.activity.photo.PhotoSeeAndSaveChatActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import lib.app.common.utils.JumpUtils;
import lib.app.common.utils.TimeFormatUtils;
import lib.base.core.im.ImConfig;
import lib.base.core.utils.AvatarLoader;
import lib.base.core.utils.config.AppConfig;
import lib.image.loader.ImageLoader;
import lib.image.loader.options.ImageOptions;
import lib.kit.tools.text.ImageUrlUtils;
import lib.kit.tools.time.ChatTimeUtils;
import lib.kit.user.session.UserSession;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_6 = 6;
    private static final int VIEW_TYPE_7 = 7;
    private static final int VIEW_TYPE_8 = 8;
    private static final int VIEW_TYPE_9 = 9;
    private static final int TYPE_VOICE_SENT = 10;
    private static final int VIEW_TYPE_11 = 11;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_30 = 30;

    private static final int NO_POSITION_TYPE = 0;

    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int MAX_TEXT_WIDTH = 38;

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Mode 1 previews use imageUrls and other modes use localImageUrls. List order sets the
     * preview page order.
     */
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> localImageUrls = new ArrayList<>();

    private EMMessage[] messages2 = null;
    private final String chatUserId;
    private final EMConversation conversation;
    private final ClipboardManager clipboardManager;
    private boolean isEditing = false;


    private Custom2btnDialog confirmDialog;
    private ProgressDialog progressDialog;
    private String conversationId2;
    private final String chatTargetId;
    private final String userId;

    private AddressCallback actionListener;

    private final String avatarUrl;

    /**
     * Alpha 0 in the ARGB string makes the placeholder fully transparent, so nothing shows until
     * the image loads.
     */
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    private void bindCardMessage(final RecyclerView.ViewHolder holder, final int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentGiftViewHolder chatHolder = (SentGiftViewHolder) holder;
            String title = "";//标题
            String desc = "";//描述
            String icon = "";//图标
            String bottom = "";//底部文字
            String right = "";//右侧文字
            String url = "";//跳转url

            // 格式化时间戳
            formatTimestampByVersion(chatHolder.timeText, position);
            // 加载用户头像
            bindAvatarWithProfileLink(chatHolder.avatar);
            bindSendProgress(position, chatHolder.sendingProgress, chatHolder.statusIcon);
            try {

                // Mode 1 reads the card from the EMMessage attribute; any other mode reads it from
                // the QfMessage extension.
                JSONObject jsonObject = null;
                // 获取卡片内容
                if (ImConfig.imType == 1) {
                    jsonObject = message.getJSONObjectAttribute("card");
                } else {
                    jsonObject = qfMessage.getJsonObjectExt("card");
                }
                // A JSONException here keeps the fields already read and leaves the rest as empty
                // strings. A null card object is not caught by these handlers; it falls to the
                // outer catch and skips all rendering and listener setup below.
                if (jsonObject.has("icon")) {
                    icon = jsonObject.getString("icon");
                }
                if (jsonObject.has("title")) {
                    title = jsonObject.getString("title");
                }
                if (jsonObject.has("desc")) {
                    desc = jsonObject.getString("desc");
                }
                if (jsonObject.has("right")) {
                    right = jsonObject.getString("right");
                }
                if (jsonObject.has("bottom")) {
                    bottom = jsonObject.getString("bottom");
                }
                if (jsonObject.has("url")) {
                    url = jsonObject.getString("url");
                }
                if (jsonObject.has("type")) {
                    jsonObject.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //渲染UI
            ImageLoader.INSTANCE.load(chatHolder.sendPictureImage, icon, ImageOptions.builder().errorImage(R.color.color_c3c3c3).placeholderImage(R.color.color_c3c3c3).build());
            chatHolder.giftNameText.setText(title);
            chatHolder.giftHotText.setText(desc);
            chatHolder.giftValueText.setText(right);
            // An empty bottom text hides both the text and its divider; any non-empty text shows
            // both.
            if (!TextUtils.isEmpty(bottom)) {
                chatHolder.sendMoreText.setVisibility(View.VISIBLE);
                chatHolder.detailLine.setVisibility(View.VISIBLE);
                chatHolder.sendMoreText.setText(bottom);
            } else {
                chatHolder.sendMoreText.setVisibility(View.GONE);
                chatHolder.detailLine.setVisibility(View.GONE);
            }
            // url is reassigned above, so a final copy is needed for the anonymous listener to
            // capture it.
            final String cardUrl = url;
            chatHolder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtils.jump(getContext4(ChatActivityAdapter.this), cardUrl, false);
                }
            });

            //设置长按事件
            chatHolder.picRowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, chatHolder.picRowLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打招呼发送的信息
    private void bindSayHiReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        // The cast sits outside the try, so a holder of the wrong type throws to the caller
        // instead of being logged.
        ReceivedPictureHolder sayHiSentHolder = (ReceivedPictureHolder) holder;
        try {
            formatTimestampByVersion(sayHiSentHolder.timestamp, position);

            bindAvatarAndActions(message, qfMessage, sayHiSentHolder.userHead);

            JSONObject jsonObject = null;
            // A HyphenateException is swallowed, so jsonObject stays null and every field keeps
            // its empty default.
            try {
                if (ImConfig.imType == 1) {
                    jsonObject = message.getJSONObjectAttribute("sayHi");
                } else {
                    jsonObject = qfMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException e1) {
            }
            String age = "", distance = "", height = "", image = "", msg = "";
            if (jsonObject != null) {
                // org.json getString throws on a missing key. That exception reaches the outer
                // catch, so one absent field skips the image, the click handlers and all text
                // below.
                age = jsonObject.getString("age");
                distance = jsonObject.getString("distance");
                height = jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            }
            /*信息赋值*/
            int placeholderResId = R.mipmap.icon_pai_friend_failure;
            ImageLoader.INSTANCE.load(sayHiSentHolder.pictureImage, ImageUrlUtils.formatImageUrl(image), ImageOptions.builder().placeholderDrawable(transparentDrawable).errorImage(placeholderResId).build());
            sayHiSentHolder.cover.setOnClickListener(new View.OnClickListener() { //封面点击事件
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                        // The cover click adds enter_type; the avatar click below opens the same
                        // page without it.
                        intent.putExtra("uid", String.valueOf(getUserId(ChatActivityAdapter.this)));
                        intent.putExtra("enter_type", "enter_jiayou");
                        getContext4(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiSentHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                    // Any exception here is not caught inside the click handler, unlike the cover
                    // click above.
                    intent.putExtra("uid", getUserId(ChatActivityAdapter.this) + "");
                    getContext4(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // The position tag lets the progress view be matched to its item later.
            sayHiSentHolder.progress.setTag(position);
            sayHiSentHolder.age.setText(age);
            sayHiSentHolder.distance.setText(distance);
            sayHiSentHolder.height.setText(height);
            sayHiSentHolder.content.setText(msg);
            // The separator between height and distance appears only when both have text.
            // INVISIBLE keeps its width so the layout does not shift.
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(distance)) {
                sayHiSentHolder.line2.setVisibility(View.VISIBLE);
            } else {
                sayHiSentHolder.line2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null QfMessage, so this only changes the view when ImConfig.imType == 1.
     */
    private void showSenderName(EMMessage message, TextView senderName) {
        updateSenderName(message, null, senderName);
    }

    /**
     * The sent side loads the local avatarUrl and opens the current session user's page. The
     * received side uses getUserId(this) instead.
     */
    private void bindSayHiSent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        SentPictureHolder sayHiSentHolder = (SentPictureHolder) holder;
        try {
            formatTimestampByVersion(sayHiSentHolder.timestamp, position);

            bindSendProgress(position, sayHiSentHolder.progress, sayHiSentHolder.msgStatus);
            bindSenderInfo(sayHiSentHolder.ack, sayHiSentHolder.delivered, message, qfMessage);

            JSONObject jsonObject = null;
            try {
                if (ImConfig.imType == 1) {
                    jsonObject = message.getJSONObjectAttribute("sayHi");
                } else {
                    jsonObject = qfMessage.getJsonObjectExt("sayHi");
                }
            } catch (HyphenateException e1) {
            }
            String age = "", distance = "", height = "", image = "", msg = "";
            if (jsonObject != null) {
                age = jsonObject.getString("age");
                distance = jsonObject.getString("distance");
                height = jsonObject.getString("height");
                image = jsonObject.getString("image");
                msg = jsonObject.getString("msg");
                if (age == null) {
                    age = "";
                }
                if (distance == null) {
                    distance = "";
                }
                if (height == null) {
                    height = "";
                }
                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            }
            /*信息赋值*/
            AvatarLoader.INSTANCE.load(sayHiSentHolder.userHead, Uri.parse(avatarUrl + ""));
            int placeholderResId = R.mipmap.icon_pai_friend_failure;
            ImageLoader.INSTANCE.load(sayHiSentHolder.pictureImage, ImageUrlUtils.formatImageUrl(image), ImageOptions.builder().placeholderDrawable(transparentDrawable).errorImage(placeholderResId).build());
            sayHiSentHolder.cover.setOnClickListener(new View.OnClickListener() { //封面点击事件
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        getContext4(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiSentHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                    getContext4(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // Age arrives with its unit suffix, so a zero age is matched as "0岁". It hides both
            // the age and its separator line1.
            if ("0岁".equals(age)) {
                sayHiSentHolder.age.setVisibility(View.GONE);
                sayHiSentHolder.line1.setVisibility(View.GONE);
            } else {
                sayHiSentHolder.age.setVisibility(View.VISIBLE);
                sayHiSentHolder.line1.setVisibility(View.VISIBLE);
                sayHiSentHolder.age.setText(age);
            }
            sayHiSentHolder.distance.setText(distance);
            sayHiSentHolder.height.setText(height);
            sayHiSentHolder.content.setText(msg);
            if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(distance)) {
                sayHiSentHolder.line2.setVisibility(View.VISIBLE);
            } else {
                sayHiSentHolder.line2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSenderName(EMMessage message, QfMessage qfMessage, TextView senderName) {
        if (ImConfig.imType == 1) {
            // Single chats hide the sender name, and every other chat type shows it. Mode 1 reads
            // the name from the "from" attribute, defaulting to "".
            if (message.getChatType() == EMMessage.ChatType.Chat) { //单聊不显示昵称
                senderName.setVisibility(View.GONE);
            } else { //其他会话显示发送者昵称
                senderName.setVisibility(View.VISIBLE);
                senderName.setText(message.getStringAttribute("from", ""));
            }
        } else {
            // When qfMessage is null, visibility and text are left untouched, so a recycled view
            // keeps whatever the previous binding set.
            if (qfMessage != null && qfMessage.getChat_type() == 1) {//单聊不显示
                senderName.setVisibility(View.GONE);
            } else if (qfMessage != null) {
                senderName.setVisibility(View.VISIBLE);
                senderName.setText(qfMessage.getStringExt("from_nickname"));
            }
        }
    }

    /**
     * 群公告，聊天室公告显示
     */
    private void bindTextMessage(final RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            GroupNoticeSimpleViewHolder groupNoticeSimpleViewHolder = (GroupNoticeSimpleViewHolder) holder;
            formatTimestampByVersion(groupNoticeSimpleViewHolder.timeText, position);
            String text = "";
            if (ImConfig.imType == 1) {
                // Mode 1 assumes a text body. Any other body type fails the cast and is logged by
                // the catch, leaving the previous text in place.
                text = ((EMTextMessageBody) message.getBody()).getMessage();
            } else {
                text = qfMessage.getContent();
            }
            //渲染UI
            groupNoticeSimpleViewHolder.groupNoticeText.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any flag value other than 1 disables read receipts.
     */
    private boolean isReceiptEnabled() {
        return AppConfig.getInstance().getReadReceiptFlag() == 1;
    }

    /**
     * Either view may be null and is then skipped.
     */
    private void updateAckStatus(@Nullable TextView ackView, @Nullable TextView deliveredView, EMMessage message) {
        // Group chats never show receipt views, and neither does any chat unless the read-receipt
        // flag is exactly 1. An acked message shows only ackView; otherwise only deliveredView is
        // shown. INVISIBLE keeps the layout space reserved.
        if (isReceiptEnabled() && message.getChatType() != EMMessage.ChatType.GroupChat) { //聊天消息，群消息去掉已读回执
            if (message.isAcked()) {
                if (deliveredView != null) {
                    deliveredView.setVisibility(View.INVISIBLE);
                }
                if (ackView != null) {
                    ackView.setVisibility(View.VISIBLE);
                }
            } else {
                if (ackView != null) {
                    ackView.setVisibility(View.INVISIBLE);
                }
                if (deliveredView != null) {
                    deliveredView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (ackView != null) {
                ackView.setVisibility(View.INVISIBLE);
            }
            if (deliveredView != null) {
                deliveredView.setVisibility(View.INVISIBLE);
            }
        }
    }

    //更新发送进度
    private void updateSendStatus(final int position, ProgressBar progressBar, ImageView statusIcon) {
        final EMMessage message = getEMMessage(position);
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.status()) {
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);

                    // 绑定重发按钮点击事件
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 重发消息
                            resendMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                // Any status other than SUCCESS or FAIL is treated as still sending.
                default:
                    // 显示发送中状态
                    progressBar.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    //打开大图预览
    private void openImagePreview(String imageUrl, QfMessage qfMessage) {
        List<PhotoPreviewEntity> imageList = new ArrayList<>(); // 图片路径列表
        int currentIndex = 0; // 当前图片索引

        // 本地消息分支
        if (ImConfig.imType == 1) {
            if (imageUrls.size() > 0 && imageUrls.contains(imageUrl)) {
                for (int i = 0; i < imageUrls.size(); i++) {
                    PhotoPreviewEntity u = new PhotoPreviewEntity();
                    u.src = imageUrls.get(i);
                    imageList.add(u);
                }
                if (imageList.size() > 0) {
                    currentIndex = imageUrls.indexOf(imageUrl);
                    PhotoSeeAndSaveChatActivity.navToActivity(context, imageList, currentIndex, true);
                }
            }
        } else {
            if (localImageUrls.size() > 0 && qfMessage.getImagePosition() >= 0) {
                for (int i = 0; i < localImageUrls.size(); i++) {
                    PhotoPreviewEntity u = new PhotoPreviewEntity();
                    u.src = localImageUrls.get(i);
                    imageList.add(u);
                }
                if (imageList.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(context, imageList, qfMessage.getImagePosition(), true);
                }
            }
        }

    }


    // 时间戳处理
    private void formatTimestamp(TextView timestamp, int position) {
        EMMessage message = getEMMessage(position);
        final long timestampMillis = message.getMsgTime();
        if (position == 0) {
            timestamp.setText(TimeFormatUtils.formatChatTime(new Date(timestampMillis)));// 设置时间
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // 与上一条消息时间相近时不显示时间
            EMMessage prevMessage = getEMMessage(position - 1);
            if (prevMessage != null && ChatTimeUtils.isWithinInterval(timestampMillis, prevMessage.getMsgTime())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(TimeFormatUtils.formatChatTime(new Date(message.getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the text passed to notifyTextSelected.
     */
    public interface AddressCallback {
        void onAddress(String address);
    }

    /**
     * Does nothing when no listener is set.
     */
    private void notifyTextSelected(String content) {
        if (actionListener != null) {
            actionListener.onAddress(content);
        }
    }

    public interface AdapterCallback {
        void onActionSelected(String address, String content);
    }

    /**
     * Holds the timestamp and notice text views found in the item layout.
     */
    public static class GroupNoticeSimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeText;

        public GroupNoticeSimpleViewHolder(View itemView) {
            super(itemView);
            this.timeText = itemView.findViewById(R.id.timestamp);
            this.groupNoticeText = itemView.findViewById(R.id.tv_group_notice);
        }
    }
}
