package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.pelmevex.app20757.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import common.app.main.util.LinkRouter;
import common.base.app.config.ImConfig;
import common.base.app.helper.AvatarLoader;
import common.base.app.helper.RedPacketHelper;
import common.media.image.ImageLoader;
import common.media.image.option.ImageOptions;
import common.tools.data.account.UserSession;
import common.tools.util.ClickUtil;
import common.tools.util.LogUtil;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MAX_TEXT_WIDTH = 38;
    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int MESSAGE_TYPE_RED_PACKET_STATE_A = 28;
    private static final int MESSAGE_TYPE_RED_PACKET_STATE_B = 29;
    private static final int VIEW_TYPE_30 = 30;
    private static final int MESSAGE_TYPE_RED_PACKET_STATE_D = 31;
    private static final int DEFAULT_WIDTH = 3;
    private final Context context;
    private final EMConversation conversation;
    private final LayoutInflater inflater;
    private EMMessage[] messages2 = null;
    private final Handler handler;
    private final List<String> localImageUrls2 = new ArrayList<>();
    private String userId;
    private int selectedPosition = -1;
    private Custom2btnDialog confirmDialog;
    private final String chatUserId;
    private final String conversationId2;
    private final String chatTargetId;
    private final String avatarUrl;
    private boolean isEditing = false;
    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveName;
        public LinearLayout picRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;

        public ReceivedShareViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            picRow = (LinearLayout) view.findViewById(R.id.row_rec_pic);
            shareTitle = (TextView) view.findViewById(R.id.tv_share_title);
            shareContent = (TextView) view.findViewById(R.id.tv_share_content);
            shareImage = (ImageView) view.findViewById(R.id.smv_image);
        }
    }

    public static class ReceivedRedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveName;
        public TextView messageText;
        public LinearLayout picRow;
        public TextView statusText;
        public ConstraintLayout packetBackground;

        public ReceivedRedPacketViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.timestamp);
            avatar = (ImageView) view.findViewById(R.id.iv_userhead);
            receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            messageText = (TextView) view.findViewById(R.id.tv_msg);
            picRow = (LinearLayout) view.findViewById(R.id.row_rec_pic);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            packetBackground = (ConstraintLayout) view.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Binds a received red-packet bubble: time, sender avatar and name, message text, status label
     * and colour, tap to open and long-press menu.
     */
    private void bindRedPacketReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            // This cast relies on the view type having produced this holder. A ClassCastException,
            // like any other exception, is caught by the outer catch and binding stops there.
            ReceivedRedPacketViewHolder holditem = (ReceivedRedPacketViewHolder) holder;
            formatTimestampByVersion(holditem.timeText, position);
            bindAvatarAndActions(message, qfMessage, holditem.avatar);
            updateSenderName(message, qfMessage, holditem.receiveName);
            String messageExt = "";
            int status = 0;
            // imType 1 reads the extension through the Hyphenate message with org.json. Any other
            // value reads it from the QfMessage as a fastjson object.
            if (ImConfig.imType == 1) {
                // A Hyphenate or JSON error here only leaves the defaults in place, so the bubble
                // still renders with empty text and status 0.
                try {
                    if (message.ext().containsKey("red_packet")) {
                        JSONObject redpacket = message.getJSONObjectAttribute("red_packet");
                        if (redpacket.has("red_packet_msg")) {
                            messageExt = redpacket.getString("red_packet_msg");
                        }
                        if (redpacket.has("red_packet_status")) {
                            status = redpacket.getInt("red_packet_status");
                        }
                    }
                } catch (HyphenateException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                com.alibaba.fastjson.JSONObject jsonObject = qfMessage.getFastJsonObjectExt("red_packet");
                messageExt = jsonObject.getString("red_packet_msg");
                if (jsonObject.containsKey("red_packet_status")) {
                    status = jsonObject.getIntValue("red_packet_status");
                }
            }
            holditem.messageText.setText(messageExt);
            // Status defaults to 0 when the field is absent or parsing fails. Codes 2, 3 and 4 get
            // their own label and the faded background, and any other value shows the open-packet
            // label in full colour.
            switch (status) {
                case 2:
                    //已领取
                    holditem.statusText.setText("已领取");
                    holditem.packetBackground.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    //已领完
                    holditem.statusText.setText("红包已领完");
                    holditem.packetBackground.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    //已失效
                    holditem.statusText.setText("红包已失效");
                    holditem.packetBackground.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;

                default:
                    holditem.statusText.setText("查看红包");
                    holditem.packetBackground.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            holditem.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.accessSubmitRedPacketRecord(ChatActivityAdapter.this, message, qfMessage);
                }
            });
            holditem.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // 5 is the menu code this adapter passes for red-packet bubbles; share bubbles
                    // pass 2.
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, holditem.picRow, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry used by the click listeners. It forwards to the instance method.
     */
    public static void accessSubmitRedPacketRecord(ChatActivityAdapter adapter, EMMessage message, QfMessage qfMessage) {
        adapter.submitRedPacketRecord(message, qfMessage);
    }

    /**
     * Binds a sent red-packet bubble. The avatar links to the current user's own profile, and a
     * send-progress indicator is shown.
     */
    private void bindRedPacketSend(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            // As with the received bubble, a wrong holder type ends in the outer catch, which
            // swallows the exception without logging.
            SentRedPacketViewHolder holditem = (SentRedPacketViewHolder) holder;
            formatTimestampByVersion(holditem.timeStampView, position);
            bindAvatarWithProfileLink(holditem.avatar);
            bindSendProgress(position, holditem.sendingProgress, holditem.statusIcon);
            String messageExt = "";
            int status = 0;
            try {
                JSONObject redpacket = null;
                // The lookup differs by backend, but both sides end up as an org.json JSONObject,
                // so the field reads below are shared.
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("red_packet")) {
                        redpacket = message.getJSONObjectAttribute("red_packet");
                    }
                } else {
                    if (qfMessage.containsKey("red_packet")) {
                        redpacket = qfMessage.getJsonObjectExt("red_packet");
                    }
                }
                if (redpacket.has("red_packet_msg")) {
                    messageExt = redpacket.getString("red_packet_msg");
                }
                if (redpacket.has("red_packet_status")) {
                    status = redpacket.getInt("red_packet_status");
                }
                LogUtil.debug("绑定红包状态 -->" + redpacket.toString());
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holditem.messageText.setText(messageExt);
            // Same status mapping as the received bubble: 2, 3 and 4 are faded, and everything
            // else, including the default 0, shows full colour.
            switch (status) {
                case 2:
                    //已领取
                    holditem.statusText.setText("已领取");
                    holditem.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 3:
                    //已领完
                    holditem.statusText.setText("红包已领完");
                    holditem.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;
                case 4:
                    //已失效
                    holditem.statusText.setText("红包已失效");
                    holditem.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f_40));
                    break;

                default:
                    holditem.statusText.setText("查看红包");
                    holditem.packetLayout.setBackgroundColor(context.getResources().getColor(R.color.color_cf3a3f));
                    break;
            }
            holditem.picRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.accessSubmitRedPacketRecord(ChatActivityAdapter.this, message, qfMessage);
                }
            });
            holditem.picRowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, holditem.picRowLayout, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    private void notifyRefresh() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Static access to the confirm dialog field. It may be null if no dialog has been created.
     */
    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }

    private void bindAvatarWithProfileLink(ImageView imageView) {
        // "" + avatarUrl turns a null field into the string "null", so Uri.parse never receives
        // null.
        AvatarLoader.INSTANCE.load(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sender avatar always opens the current user's own profile, with the uid
                // passed as a string extra.
                Intent intent = new Intent(ChatActivityAdapter.getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                ChatActivityAdapter.getContext4(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    /**
     * Builds a ChatRedPacketEntity from the message's "red_packet" extension and passes it to
     * RedPacketHelper.open.
     */
    private void submitRedPacketRecord(EMMessage message, QfMessage qfMessage) {
        // Message 4 goes to the handler on every tap, before the fast-click check, so a tap
        // dropped as too quick still sends it.
        handler.sendEmptyMessage(4);
        if (ClickUtil.isFastClick()) {
            return;
        }
        try {
            JSONObject redpacket = null;
            if (ImConfig.imType == 1) {
                if (message.ext().containsKey("red_packet")) {
                    redpacket = message.getJSONObjectAttribute("red_packet");
                }

            } else {
                if (qfMessage.containsKey("red_packet")) {
                    redpacket = qfMessage.getJsonObjectExt("red_packet");
                }
            }
            // A message without a "red_packet" extension opens nothing. Missing fields inside it
            // fall back to 0 or "".
            if (redpacket == null) {
                return;
            }
            int redpacketId = 0;
            String redpacketMsg = "";
            int status = 0;
            String failureMsg = "";
            if (redpacket.has("red_packet_id")) {
                redpacketId = redpacket.getInt("red_packet_id");
            }
            if (redpacket.has("red_packet_msg")) {
                redpacketMsg = redpacket.getString("red_packet_msg");
            }
            if (redpacket.has("red_packet_status")) {
                status = redpacket.getInt("red_packet_status");
            }
            if (redpacket.has("red_packet_failure_msg")) {
                failureMsg = redpacket.getString("red_packet_failure_msg");
            }
            final ChatRedPacketEntity entity = new ChatRedPacketEntity();
            // The record is keyed by the id of whichever backend message is in use.
            if (ImConfig.imType == 1) {
                entity.setEmMessageId(message.getMsgId());
            } else {
                entity.setEmMessageId(qfMessage.getId());

            }
            entity.setEid(conversationId2);
            // Only EMMessage.ChatType.Chat, or chat_type 1 on the other backend, counts as
            // one-to-one. Every other chat type is treated as a group.
            if ((ImConfig.imType == 1 && message.getChatType() == EMMessage.ChatType.Chat) || (ImConfig.imType != 1 && qfMessage.getChat_type() == 1)) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                // Direction SEND on the first backend, or direct 1 on the other, means the current
                // user sent the packet, so the session's own uid, name and avatar are used.
                if ((ImConfig.imType == 1 && message.direct() == EMMessage.Direct.SEND) || (ImConfig.imType != 1 && qfMessage.getDirect() == 1)) {
                    entity.setUid(UserSession.getInstance().getUid());
                    entity.setUserName(UserSession.getInstance().getUserName());
                    entity.setUserAvatar(avatarUrl);
                } else {
                    // In a one-to-one chat the other party's uid is read from
                    // ChatActivity.toUserUid, and a non-numeric value ends in the
                    // NumberFormatException catch. Name and avatar come from chatTargetId and
                    // chatUserId as they stand.
                    entity.setUid(Integer.parseInt(ChatActivity.toUserUid));
                    entity.setUserName(chatTargetId);
                    entity.setUserAvatar(chatUserId);
                }
            } else {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
                if ((ImConfig.imType == 1 && message.direct() == EMMessage.Direct.SEND) || (ImConfig.imType != 1 && qfMessage.getDirect() == 1)) {
                    entity.setUid(UserSession.getInstance().getUid());
                    entity.setUserName(UserSession.getInstance().getUserName());
                    entity.setUserAvatar(avatarUrl);
                } else {
                    // In a group, the other sender's details come from the message itself:
                    // "fromid"/"from"/"fheadimg" on the first backend,
                    // "from_uid"/"from_nickname"/"from_avatar" on the other. An empty or
                    // non-numeric uid throws NumberFormatException, which is caught below, so the
                    // packet is not opened.
                    entity.setUid(Integer.parseInt(ImConfig.imType == 1 ? message.getStringAttribute("fromid", "") : qfMessage.getStringExt("from_uid")));
                    entity.setUserName(ImConfig.imType == 1 ? message.getStringAttribute("from", "") : qfMessage.getStringExt("from_nickname"));
                    entity.setUserAvatar(ImConfig.imType == 1 ? message.getStringAttribute("fheadimg", "") : qfMessage.getStringExt("from_avatar"));
                }
            }
            entity.setPid(redpacketId);
            entity.setStatus(status);
            entity.setMsg(redpacketMsg);
            entity.setFailureMsg(failureMsg);
            RedPacketHelper.open(entity);
        } catch (HyphenateException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static void accessApplyMessageAction(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.applyMessageAction(message, position);
    }

    /**
     * Binds a received share card. Its fields come from the "shareInfo" extension, and all of them
     * are optional.
     */
    private void bindShareMessage(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ReceivedShareViewHolder holditem = (ReceivedShareViewHolder) holder;
            formatTimestampByVersion(holditem.timeText, position);
            bindAvatarAndActions(message, qfMessage, holditem.avatar);
            updateSenderName(message, qfMessage, holditem.receiveName);
            try {
                if (ImConfig.imType == 1 ? message.ext().containsKey("shareInfo") : qfMessage.containsKey("shareInfo")) {
                    JSONObject shareinfo = null;
                    if (ImConfig.imType == 1) {
                        shareinfo = message.getJSONObjectAttribute("shareInfo");
                    } else {
                        shareinfo = qfMessage.getJsonObjectExt("shareInfo");
                    }
                    if (shareinfo != null) {
                        String shareTitle = "";
                        String shareContent = "";
                        String shareImageUrl = "";
                        String shareDirect = "";
                        String shareUrl = "";
                        if (shareinfo.has("shareTitle")) {
                            shareTitle = shareinfo.getString("shareTitle");
                        }
                        if (shareinfo.has("shareContent")) {
                            shareContent = shareinfo.getString("shareContent");
                        }
                        if (shareinfo.has("shareImageURL")) {
                            shareImageUrl = shareinfo.getString("shareImageURL");
                        }
                        if (shareinfo.has("shareDirect")) {
                            shareDirect = shareinfo.getString("shareDirect");
                        }
                        if (shareinfo.has("shareURL")) {
                            shareUrl = shareinfo.getString("shareURL");
                        }
                        // An empty share description is replaced with a fixed prompt, so the
                        // bubble never shows a blank second line.
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }
                        holditem.shareTitle.setText(shareTitle);
                        holditem.shareContent.setText(shareContent);
                        // Without an image URL, the launcher icon is shown in place of a blank
                        // image.
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadUrl(holditem.shareImage, shareImageUrl, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(holditem.shareImage, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        // Final copies are needed because shareDirect and shareUrl are reassigned
                        // above, and the anonymous listener can only capture final or effectively
                        // final locals.
                        String finalShareDirect = shareDirect;
                        String finalShareUrl = shareUrl;
                        holditem.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // shareDirect takes priority. shareURL is opened only when
                                // shareDirect is empty.
                                LinkRouter.open(ChatActivityAdapter.getContext4(ChatActivityAdapter.this), TextUtils.isEmpty(finalShareDirect) ? finalShareUrl : finalShareDirect, false);

                            }
                        });
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This is set outside the inner try, so the long-press menu still works when shareInfo
            // is missing or fails to parse.
            holditem.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, holditem.picRow, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
