package com.pelmevex.app20757.activity.Chat.adapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app20757.util.SmileUtils;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.PathUtil;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;

import lib.app.common.im.util.AdminCmdType;
import lib.app.common.jump.JumpHelper;
import lib.app.common.module.chat.presenter.ChatPresenter;
import lib.base.core.config.ImConfig;
import lib.base.core.util.ImageDownloader;
import lib.base.core.util.StringUtils;
import lib.tools.ui.DensityUtil;
import lib.tools.ui.FeatureConfig;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int MAX_TEXT_WIDTH = 38;
    /**
     * Type 0 is the value the text binders test with getItemViewType to tell a plain text body
     * from a pushed one.
     */
    private static final int ITEM_TYPE_TEXT = 0;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_14 = 14;
    private static final int ITEM_TYPE_30 = 30;
    private Custom2btnDialog confirmDialog;
    private static final int TYPE_TEMPLATE = 35;
    private static final int TYPE_RECEIVE_TEXT = 36;
    private static final int TYPE_SEND_TEXT = 37;
    private String toUid;
    private String chatId;
    /**
     * The EM array feeds the list when imType is 1, and the QfMessage list feeds it otherwise. The
     * two are never combined.
     */
    private EMMessage[] emMessages = null;
    private final List<String> messageIds = new ArrayList<>();
    private boolean isEditing = false;
    private ChatPresenter actionHandler = null;
    private List<QfMessage> messages = new ArrayList<>();
    private final Context context;
    private final String userId;
    private final String userAvatar;
    private final String userName;
    private final EMConversation conversation;
    private final QfConversation qfConversation;
    private final ClipboardManager clipboardManager;
    private final float baseWidth;
    private final float maxWidth;
    private final float maxHeight;
    private final float minHeight;
    private final float minWidth;

    private void bindTemplateHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        TemplateHolder templateHolder = (TemplateHolder) holder;
        formatTimestampByVersion(templateHolder.timestamp, position);
        // The template JSON comes from the "showData" extension of whichever message object
        // belongs to the active IM backend (imType 1 uses the EM message).
        final ServicePushTemplateEntity servicePushTemplateEntity = JSON.parseObject(
                ImConfig.imType == 1 ? (String) message.ext().get("showData") : qfMessage.getStringExt("showData"),
                ServicePushTemplateEntity.class);

        templateHolder.title.setText(servicePushTemplateEntity.getTitle());
        templateHolder.date.setText(servicePushTemplateEntity.getDate());

        if (servicePushTemplateEntity.getSetting() != null && servicePushTemplateEntity.getSetting().size() > 0) {
            templateHolder.recyclerView.setVisibility(View.VISIBLE);
            templateHolder.getTemplateAdapter().setData(servicePushTemplateEntity.getSetting());
        } else {
            templateHolder.recyclerView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(servicePushTemplateEntity.getContent())) {
            templateHolder.content.setVisibility(View.VISIBLE);
            templateHolder.content.setText(servicePushTemplateEntity.getContent());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) templateHolder.content.getLayoutParams();
            // This relies on the settings list visibility set just above. The content drops its
            // top margin when the list is hidden, so no gap is left above it.
            if (templateHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(context, FeatureConfig.getDimension(com.pelmevex.app20757.R.dimen.template_content_margin_top));
            }
        } else {
            templateHolder.content.setVisibility(View.GONE);
        }

        // The whole item only becomes a link when the template carries a URL. The detail row and
        // divider are shown only in that case.
        if (!TextUtils.isEmpty(servicePushTemplateEntity.getUrl())) {
            templateHolder.detailLayout.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(contextOf(ChatActivityAdapter.this), servicePushTemplateEntity.getUrl(), false);
                }
            });
        } else {
            templateHolder.detailLayout.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);
        }
    }

    private void applyImageUri(Uri uri) {
        // The image is saved from the URI's string form. The error toast shows the downloader's
        // own message.
        ImageDownloader.saveImage(uri.toString(), new ImageDownloader.SaveCallback() {
            @Override
            public void onError(String msg) {
                Toast.makeText(contextOf(ChatActivityAdapter.this), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(contextOf(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveName;
        public TextView contentText;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;

        /**
         * Received text row. The timestamp, avatar, name and content views are looked up once here
         * and reused on every bind.
         */
        public ReceiveTextViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            picRow = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(com.pelmevex.app20757.R.id.ll_received_message);
        }
    }

    /**
     * Static entry point that forwards to the instance's resend dialog for the given message and
     * index.
     */
    public static void retryQfMessage(ChatActivityAdapter chatActivityAdapter, QfMessage qfMessage, int i) {
        chatActivityAdapter.showQfResendDialog(qfMessage, i);
    }

    /**
     * The whole bind runs in one try block. Any exception is only logged, so the holder keeps
     * whatever it showed before.
     */
    private void bindReceiveTextHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceiveTextViewHolder receiveTextViewHolder = (ReceiveTextViewHolder) holder;

            formatTimestampByVersion(receiveTextViewHolder.timeText, position);
            bindAvatarAndActions(message, qfMessage, receiveTextViewHolder.avatar);
            updateSenderName(message, qfMessage, receiveTextViewHolder.receiveName);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            
            String text = "";
            if (ImConfig.imType == 1) {
                // View type 0 is a plain text body. Any other type reaching this binder is read as
                // a pushed text entity from "showData".
                if (getItemViewType(position) == 0) {
                    text = ((EMTextMessageBody) message.getBody()).getMessage();
                } else {
                    ServicePushTextEntity textEntity = JSON.parseObject((String) message.ext().get("showData"), ServicePushTextEntity.class);
                    text = textEntity.getContent();
                }
            }else {
                if (getItemViewType(position) == 0) {
                    // For the second backend, non-text content leaves the text empty rather than
                    // failing the cast.
                    if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                        text = ((QfTextMessageContent) qfMessage.getContentObject()).getMessageText();
                    }
                } else {
                    ServicePushTextEntity pushTextEntity = JSON.parseObject(qfMessage.getStringExt("showData"), ServicePushTextEntity.class);
                    text = pushTextEntity.getContent();
                }
            }
            
            if (ImConfig.imType == 1) {
                // String.matches treats the resource string as a regular expression and needs the
                // whole text to match. Only a message that is exactly one of these placeholders is
                // swapped for the error text and rendered without link colouring.
                if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_file))) {
                    text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_file),
                            context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text);
                } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_map))) {
                    text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_map),
                            context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text);
                } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_picture))) {
                    text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_picture),
                            context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text);
                } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_voice))) {
                    text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_voice),
                            context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text);
                } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_video))) {
                    text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_video),
                            context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text);
                } else if (AdminCmdType.isAdminCmdMessage(message)) {
                    String str = message.getStringAttribute("limitedStr", "暂不支持此类型消息");
                    spannableStringBuilder = SmileUtils.getSmiledText(context, str);
                } else {
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text, receiveTextViewHolder.contentText, R.color.color_15bfff);
                }
            } else {
                if (AdminCmdType.isQfAdminCmdMessage(qfMessage)) {
                    String str = qfMessage.getStringExt("limitedStr");
                    // An empty "limitedStr" is treated the same as a missing one and gets the
                    // fallback text.
                    if (TextUtils.isEmpty(str)) {
                        str = "暂不支持此类型消息";
                    }
                    spannableStringBuilder = SmileUtils.getSmiledText(context, str);
                } else {
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text, receiveTextViewHolder.contentText, R.color.color_15bfff);
                }
            }
            
            // Redirect links are added on top of the already built text. A parse failure here is
            // only logged, and the message still shows without those links.
            try {
                JSONArray redirectMsg = null;
                if (ImConfig.imType == 1) {
                    // The attribute key is read exactly as "redirct". It must match the key the
                    // sender writes, so it cannot be respelled here alone.
                    redirectMsg = message.getJSONArrayAttribute("redirct");
                } else {
                    redirectMsg = qfMessage.getJsonArrayExt("redirct");
                }
                if (redirectMsg != null) {
                    List<ChatAdminDirectEntity> list = JSON.parseArray(redirectMsg.toString(), ChatAdminDirectEntity.class);
                    // Each entry adds one link span for its name and URL, in list order.
                    for (ChatAdminDirectEntity entity : list) {
                        StringUtils.addLinkSpan(context, receiveTextViewHolder.contentText, spannableStringBuilder, entity.getRedirect_name(),
                                entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception redirectError) {
                redirectError.printStackTrace();
            }
            
            receiveTextViewHolder.contentText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            receiveTextViewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            receiveTextViewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Type 1 and the adapter position are passed so the menu acts on this text
                    // message. Returning true consumes the long press.
                    showLongClickMenu(ChatActivityAdapter.this, receiveTextViewHolder.contentText, null, 1, position);
                    return true;
                }
            });
        } catch (Exception bindError) {
            bindError.printStackTrace();
        }
    }

    /**
     * Static accessor that exposes the adapter's clipboard manager to code holding only the
     * adapter.
     */
    public static ClipboardManager getClipboardManager(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.clipboardManager;
    }

    public static class SendTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;
        public ImageView sendFailIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        /**
         * Sent text row. The ack, delivered, progress and failure views are updated per bind from
         * the message's send state.
         */
        public SendTextViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            avatar = itemView.findViewById(R.id.sdv_head);
            contentText = itemView.findViewById(R.id.tv_chatcontent);
            sendFailIcon = itemView.findViewById(R.id.imv_send_fail);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    private void bindSendTextHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SendTextViewHolder sendTextViewHolder = (SendTextViewHolder) holder;

            formatTimestampByVersion(sendTextViewHolder.timeText, position);
            bindAvatarWithProfileLink(sendTextViewHolder.avatar);
            bindSenderInfo(sendTextViewHolder.ackText, sendTextViewHolder.deliveredText, message, qfMessage);
            bindSendProgress(position, sendTextViewHolder.sendingProgress, sendTextViewHolder.sendFailIcon);

            String text;
            if (ImConfig.imType == 1) {
                text = ((EMTextMessageBody) message.getBody()).getMessage();
            } else {
                // This assumes the second backend always delivers text content for this view type.
                QfTextMessageContent qfTextMessageContent = (QfTextMessageContent) qfMessage.getContentObject();
                text = qfTextMessageContent.getMessageText();
            }

            SpannableStringBuilder spanBuilder;
            // Unlike the receive side, the placeholder check here runs for both IM backends, not
            // only when imType is 1.
            if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_file))) {
                text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_file),
                        context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                spanBuilder = SmileUtils.getSmiledText(context, text);
            } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_map))) {
                text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_map),
                        context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                spanBuilder = SmileUtils.getSmiledText(context, text);
            } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_picture))) {
                text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_picture),
                        context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                spanBuilder = SmileUtils.getSmiledText(context, text);
            } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_voice))) {
                text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_voice),
                        context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                spanBuilder = SmileUtils.getSmiledText(context, text);
            } else if (text.matches(context.getResources().getString(com.pelmevex.app20757.R.string.chat_video))) {
                text = text.replace(context.getResources().getString(com.pelmevex.app20757.R.string.chat_video),
                        context.getResources().getString(com.pelmevex.app20757.R.string.replace_chat_error));
                spanBuilder = SmileUtils.getSmiledText(context, text);
            } else {
                if (ImConfig.imType == 1) {
                    if(AdminCmdType.isAdminCmdMessage(message)) {
                        String str = message.getStringAttribute("limitedStr", "暂不支持此类型消息");
                        spanBuilder = SmileUtils.getSmiledText(context, str);
                    } else {
                        spanBuilder = SmileUtils.getSmiledText(context, text, sendTextViewHolder.contentText, R.color.color_b0edff);
                    }
                } else {
                    if(AdminCmdType.isQfAdminCmdMessage(qfMessage)) {
                        String str = qfMessage.getStringExt("limitedStr");
                        if (TextUtils.isEmpty(str)) {
                            str = "暂不支持此类型消息";
                        }
                        spanBuilder = SmileUtils.getSmiledText(context, str);
                    } else {
                        spanBuilder = SmileUtils.getSmiledText(context, text, sendTextViewHolder.contentText, R.color.color_b0edff);
                    }
                }
            }
            sendTextViewHolder.contentText.setText(spanBuilder, TextView.BufferType.SPANNABLE);
            sendTextViewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            sendTextViewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, sendTextViewHolder.contentText, null, 1, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QfMessage getFirstQfMessage() {
        // The list must not be empty, or get(0) throws.
        return messages.get(0);
    }

    public EMMessage getEMMessage(int position) {
        // Returns null when no array is set or the position is past its end, so callers must
        // handle a missing message.
        if (emMessages != null && position < emMessages.length) {
            return emMessages[position];
        }
        return null;
    }

    public String getVideoFilePath(String localUrl) {
        // Keeps only the part after the last "/" and adds ".mp4" inside the video directory.
        // Example: "a/b/123" becomes "<videoDir>/123.mp4".
        return localUrl.contains("/") ? PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                + localUrl.substring(localUrl.lastIndexOf("/") + 1) + ".mp4" : PathUtil.getInstance().getVideoPath()
                .getAbsolutePath() + "/" + localUrl + ".mp4";
    }

    /**
     * 获取消息数量
     *
     * @return
     */
    public int getMessageCount() {
        // Counts the conversation's messages, not the adapter's array, so it can differ from
        // getItemCount. It is 0 when there is no conversation.
        return conversation != null ? conversation.getAllMessages().size() : 0;
    }

    /**
     * 获取聊天ID
     *
     * @return
     */
    public String getChatUsername() {
        return chatId;
    }

    public QfConversation getQfConversation() {
        return qfConversation;
    }

    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Scales an image bubble in place and returns the same object. A zero width or height is
     * treated as baseWidth. Example: 300x100 has ratio 3, so width becomes maxWidth and height
     * becomes maxWidth / 3, raised to minHeight if smaller. 150x100 has ratio 1.5, so width
     * becomes baseWidth and height becomes baseWidth / 1.5.
     */
    public ImageSize computeImageSize(ImageSize imageSize) {
        final float originw = imageSize.width == 0 ? baseWidth : imageSize.width;
        final float originh = imageSize.height == 0 ? baseWidth : imageSize.height;

        float neww;
        float newh;
        // 宽高比超过2时按最大边计算，并保证较短边不小于最小值
        if (originw > originh) {
            float ratio = originw / originh;
            if (ratio <= 2.0F) {
                neww = baseWidth;
                newh = neww / ratio;
            } else {
                neww = maxWidth;
                newh = neww / ratio;
                if (newh < minHeight) {
                    newh = minHeight;
                }
            }
        } else {
            // Equal sides also land here with ratio 1, so a square image becomes baseWidth by
            // baseWidth. Unlike the landscape branch, a ratio of exactly 2 already takes the
            // maxHeight path.
            float ratio = originh / originw;
            if (ratio < 2.0F) {
                newh = baseWidth;
                neww = newh / ratio;
            } else {
                newh = maxHeight;
                neww = newh / ratio;
                if (neww < minWidth) {
                    neww = minWidth;
                }
            }
        }

        imageSize.width = neww;
        imageSize.height = newh;
        return imageSize;
    }

    /**
     * 获取presenter
     *
     * @return
     */
    public ChatPresenter getPresenter() {
        return actionHandler;
    }

    /**
     * 是否已设置聊天ID
     *
     * @return
     */
    public boolean hasChatUsername() {
        // True as soon as any chat ID is set, even an empty one.
        return chatId != null;
    }

    /**
     * Skips posting when a refresh is already waiting in the queue, so a burst of calls collapses
     * into a single rebuild.
     */
    public void postRefresh() {
        if (updateHandler.hasMessages(0)) {
            return;
        }
        Message msg = updateHandler.obtainMessage(0);
        updateHandler.sendMessage(msg);
    }

    public void scrollToMessage(String msgId) {
        // Searches only the EM array and scrolls to the first matching id. If no id matches,
        // nothing is posted.
        for (int position = 0; position < emMessages.length; position++) {
            EMMessage message = emMessages[position];
            if (message.getMsgId().equals(msgId)) {
                scrollToPosition(position);
                break;
            }
        }
    }

    /**
     * The refresh message is queued before the scroll message so the list is rebuilt before it
     * moves. Swapping the two sends could scroll against stale data. This path does not check for
     * a pending refresh, so it may queue a second one.
     */
    public void scrollToPosition(int position) {
        updateHandler.sendMessage(updateHandler.obtainMessage(0));
        Message msg = updateHandler.obtainMessage(2);
        msg.arg1 = position;
        updateHandler.sendMessage(msg);
    }



    /**
     * 获取上下文
     *
     * @return
     */
    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // The item count follows the active backend's source. A source that is not set yet yields
        // an empty list.
        if (ImConfig.imType == 1) {
            return emMessages != null ? emMessages.length : 0;
        }else {
            return messages != null ? messages.size() : 0;
        }
    }

}
