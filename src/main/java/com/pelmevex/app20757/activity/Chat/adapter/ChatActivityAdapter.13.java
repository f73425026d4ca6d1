package com.pelmevex.app20757.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import common.base.core.callback.data.DataCallback;
import common.base.core.service.map.MapService;
import common.tools.click.ClickChecker;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

// View holders for the chat message rows, the map location click listener and the address callback interface.
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private final EMConversation conversation;
    private String chatId;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;

    /**
     * Hashtable synchronizes every call, so timer threads and the UI thread can touch it without
     * outside locking; it throws NullPointerException on a null key or value.
     */
    private final Map<String, Timer> countdownTimers = new Hashtable<>();
    private String userId;

    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveName;
        public ImageView avatar;
        public TextView contentText;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;

        /**
         * Each holder looks up its child views once here, so binding a recycled row only sets
         * values and does no view search.
         */
        public ReceiveTextViewHolder(View v) {
            super(v);
            // findViewById returns null for an id missing from the inflated layout, so each holder
            // must be built from a layout that holds all of its ids.
            timeText = v.findViewById(R.id.timestamp);
            receiveName = v.findViewById(R.id.tv_receive_name);
            avatar = v.findViewById(R.id.iv_userhead);
            contentText = v.findViewById(R.id.tv_chatcontent);
            // The generic findViewById casts to the field's type, so the view under row_recv_pic
            // must be a RelativeLayout here or construction throws ClassCastException.
            picRow = v.findViewById(R.id.row_recv_pic);
            messageLayout = v.findViewById(R.id.ll_received_message);
        }
    }

    public static class ReceivedPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveNameText;
        public TextView messageText;
        public LinearLayout picRowLayout;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public ReceivedPacketViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            receiveNameText = v.findViewById(R.id.tv_receive_name);
            messageText = v.findViewById(R.id.tv_msg);
            // This uses row_rec_pic, not the row_recv_pic of the text holder, so the two rows need
            // different layouts.
            picRowLayout = v.findViewById(R.id.row_rec_pic);
            statusText = v.findViewById(R.id.tv_status);
            // The same cl_bg_packet id is also read as a ConstraintLayout by SentPacketViewHolder,
            // so both layouts must declare that view with that type.
            packetLayout = v.findViewById(R.id.cl_bg_packet);
        }
    }

    public static class SentPacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView messageText;
        public LinearLayout picRowLayout;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public SentPacketViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            sendingProgress = v.findViewById(R.id.pb_sending);
            messageText = v.findViewById(R.id.tv_msg);
            picRowLayout = v.findViewById(R.id.row_sent_pic);
            statusText = v.findViewById(R.id.tv_status);
            packetLayout = v.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * This holder has no delivered text or progress bar, unlike SendTextViewHolder, and it reads
     * timestamp and iv_userhead rather than tv_time and sdv_head.
     */
    public static class SendTextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;

        public SendTextViewHolder2(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            contentText = v.findViewById(R.id.tv_chatcontent);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);

        }
    }

    public static class BusinessCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timeText;
        public ImageView senderAvatarImage;
        public TextView receiveNameText;
        public TextView userNameText;
        public LinearLayout picRowLayout;
        public TextView messageText;

        /**
         * row_recv_pic is read as a LinearLayout here but as a RelativeLayout in
         * ReceiveTextViewHolder, so a layout shared by both would fail in one of them.
         */
        public BusinessCardViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_userhead);
            timeText = v.findViewById(R.id.timestamp);
            // smv_avatar is a second image apart from iv_userhead; both must exist in the layout
            // or one field stays null.
            senderAvatarImage = v.findViewById(R.id.smv_avatar);
            receiveNameText = v.findViewById(R.id.tv_receive_name);
            userNameText = v.findViewById(R.id.tv_user_name);
            picRowLayout = v.findViewById(R.id.row_recv_pic);
            messageText = v.findViewById(R.id.tv_msg);
        }
    }

    public static class SentGroupPicViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView senderAvatarImage;
        public LinearLayout picRowLayout;
        public TextView userNameText;
        public TextView messageText;

        public SentGroupPicViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            sendingProgress = v.findViewById(R.id.pb_sending);
            senderAvatarImage = v.findViewById(R.id.smv_avatar);
            picRowLayout = v.findViewById(R.id.row_sent_pic);
            userNameText = v.findViewById(R.id.tv_user_name);
            messageText = v.findViewById(R.id.tv_msg);
        }
    }

    public static class SendTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        /**
         * This holder reads tv_time, sdv_head and imv_send_fail, not the timestamp, iv_userhead
         * and msg_status ids most other holders use, so it needs its own layout.
         */
        public SendTextViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tv_time);
            avatar = v.findViewById(R.id.sdv_head);
            contentText = v.findViewById(R.id.tv_chatcontent);
            statusIcon = v.findViewById(R.id.imv_send_fail);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            sendingProgress = v.findViewById(R.id.pb_sending);

        }
    }

    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        /**
         * Like SendTextViewHolder this reads tv_time and sdv_head, but its status icon comes from
         * msg_status, not imv_send_fail.
         */
        public SentLocationViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tv_time);
            avatar = v.findViewById(R.id.sdv_head);
            locationText = v.findViewById(R.id.tv_location);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            sendingProgress = v.findViewById(R.id.pb_sending);
            // rel_location is read as a RelativeLayout here and in ReceivedLocationViewHolder, so
            // both layouts must keep that view type.
            locationLayout = v.findViewById(R.id.rel_location);

        }
    }

    public static class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageLayout;
        public TextView timeText;
        public ImageView avatar;
        public LinearLayout pictureLayout;
        public ImageView pictureImage;
        public ProgressBar sendingProgress;
        public TextView percentageText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        /**
         * The progress bar comes from R.id.progressBar here, not pb_sending as in the other sent
         * holders, so a layout built for those holders would leave sendingProgress null.
         */
        public SentPictureViewHolder(View v) {
            super(v);
            messageLayout = v.findViewById(R.id.ll_sent_message);
            timeText = v.findViewById(R.id.tv_time);
            avatar = v.findViewById(R.id.sdv_head);
            pictureLayout = v.findViewById(R.id.rl_picture);
            pictureImage = v.findViewById(R.id.iv_sendPicture);
            sendingProgress = v.findViewById(R.id.progressBar);
            percentageText = v.findViewById(R.id.percentage);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
        }
    }

    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView sendPictureImage;
        public LinearLayout picRowLayout;
        public TextView giftNameText;
        public TextView giftValueText;
        public TextView giftHotText;
        public TextView sendMoreText;
        public View detailLine;

        public SentGiftViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            // The sent gift row reads its picture from iv_send_Picture, while the received gift
            // row reads iv_receive_Picture; the ids differ in case and must match exactly.
            sendingProgress = v.findViewById(R.id.pb_sending);
            sendPictureImage = v.findViewById(R.id.iv_send_Picture);
            giftNameText = v.findViewById(R.id.tv_gift_name);
            giftHotText = v.findViewById(R.id.tv_gift_hot);
            giftValueText = v.findViewById(R.id.tv_gift_value);
            sendMoreText = v.findViewById(R.id.tv_send_more);
            detailLine = v.findViewById(R.id.detail_line);
            picRowLayout = v.findViewById(R.id.row_sent_pic);
        }
    }

    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView avatar;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView unreadVoiceImage;
        public ProgressBar sendingProgress;

        /**
         * ll_voice is read as a RelativeLayout, so the voice bubble in the layout must be that
         * type or construction throws ClassCastException.
         */
        public ItemVoice_ReceivedViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            receiveNameText = v.findViewById(R.id.tv_receive_name);
            avatar = v.findViewById(R.id.iv_userhead);
            voiceLayout = v.findViewById(R.id.ll_voice);
            voiceImage = v.findViewById(R.id.iv_voice);
            lengthText = v.findViewById(R.id.tv_length);
            unreadVoiceImage = v.findViewById(R.id.iv_unread_voice);
            sendingProgress = v.findViewById(R.id.pb_sending);
        }
    }


    public static class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView avatar;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentageText;

        public ReceivedPictureViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            receiveNameText = v.findViewById(R.id.tv_receive_name);
            avatar = v.findViewById(R.id.iv_userhead);
            pictureImage = v.findViewById(R.id.iv_receive_Picture);
            // The picture download progress comes from R.id.progressBar, the same id
            // SentPictureViewHolder uses, not pb_sending.
            progressBar = v.findViewById(R.id.progressBar);
            percentageText = v.findViewById(R.id.percentage);
        }
    }

    public static class SentGroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeText;

        /**
         * This holder and GroupNoticeViewHolder read the same two ids with the same types, so
         * either can be built from a layout that has both.
         */
        public SentGroupNoticeViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            groupNoticeText = v.findViewById(R.id.tv_group_notice);
        }
    }

    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeText;

        public GroupNoticeViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            groupNoticeText = v.findViewById(R.id.tv_group_notice);
        }
    }

    public static class ReceivedGiftViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView avatar;
        public TextView contentText;
        public LinearLayout receivedMessageLayout;
        public ImageView receivePictureImage;
        public LinearLayout picRowLayout;
        public TextView giftNameText;
        public TextView giftHotText;
        public TextView giftValueText;
        public TextView detailText;
        public TextView buyGiftText;
        public View detailLine;
        /**
         * fl_buy_gift is read as a FrameLayout, while the other row wrappers here are linear or
         * relative layouts, so that layout must keep this type.
         */
        public FrameLayout buyGiftLayout;

        public ReceivedGiftViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            receiveNameText = v.findViewById(R.id.tv_receive_name);
            contentText = v.findViewById(R.id.tv_chatcontent);
            receivedMessageLayout = v.findViewById(R.id.ll_received_message);
            receivePictureImage = v.findViewById(R.id.iv_receive_Picture);
            picRowLayout = v.findViewById(R.id.row_recv_pic);
            giftNameText = v.findViewById(R.id.tv_gift_name);
            giftHotText = v.findViewById(R.id.tv_gift_hot);
            giftValueText = v.findViewById(R.id.tv_gift_value);
            detailText = v.findViewById(R.id.tv_detail);
            buyGiftText = v.findViewById(R.id.tv_buy_gift);
            detailLine = v.findViewById(R.id.detail_line);
            buyGiftLayout = v.findViewById(R.id.fl_buy_gift);
        }
    }

    public static class ReceivedTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;

        public ReceivedTextViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            contentText = v.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class ReceivedTextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        /**
         * The text field here is named content, not contentText, though it reads the same
         * tv_chatcontent id as the other text holders.
         */
        public TextView content;
        public ImageView statusIcon;
        public TextView ackText;

        /**
         * Unlike ReceivedTextSimpleViewHolder this also reads msg_status and tv_ack, so its layout
         * must contain both or the two fields stay null.
         */
        public ReceivedTextViewHolder2(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            content = v.findViewById(R.id.tv_chatcontent);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
        }
    }

    public static class ReceivedTextSimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView content;

        public ReceivedTextSimpleViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            content = v.findViewById(R.id.tv_chatcontent);
        }
    }

    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView avatar;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceivedLocationViewHolder(View v) {
            super(v);
            receiveNameText = v.findViewById(R.id.tv_receive_name);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            locationText = v.findViewById(R.id.tv_location);
            locationLayout = v.findViewById(R.id.rel_location);
        }
    }

    public static class ReceivedShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveName;
        public ImageView avatar;
        public LinearLayout picRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView shareImage;

        public ReceivedShareViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            receiveName = v.findViewById(R.id.tv_receive_name);
            // The share row reads row_rec_pic as a LinearLayout, the same id and type as
            // ReceivedPacketViewHolder.
            picRow = v.findViewById(R.id.row_rec_pic);
            shareTitle = v.findViewById(R.id.tv_share_title);
            shareContent = v.findViewById(R.id.tv_share_content);
            shareImage = v.findViewById(R.id.smv_image);
        }
    }

    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout picRowLayout;
        public TextView shareTitleText;
        public TextView shareContentText;
        public ImageView shareImage;

        public SentShareViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            sendingProgress = v.findViewById(R.id.pb_sending);
            picRowLayout = v.findViewById(R.id.row_sent_pic);
            shareTitleText = v.findViewById(R.id.tv_share_title);
            shareContentText = v.findViewById(R.id.tv_share_content);
            shareImage = v.findViewById(R.id.smv_image);
        }
    }

    /**
     * This is an inner class, not a static one, so each listener keeps a reference to its adapter;
     * onClick needs that reference to reach the context.
     */
    public class MapLocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;
        /**
         * latLng is dereferenced on every click that passes the fast-click check, so it must not
         * be null; address is passed through as given.
         */
        public MapLocationClickListener(LatLng ll, String address1) {
            latLng = ll;
            address = address1;
        }

        /**
         * The coordinates go out as strings built by concatenation, which uses Double.toString, so
         * 31.2304 becomes "31.2304" but 0.0001 becomes "1.0E-4".
         */
        @Override
        public void onClick(View view) {
            // ignore rapid repeated clicks
            if (ClickChecker.isFastClick()) {
                return;
            }

            ((MapService) null).openLocation(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "" + latLng.latitude, "" + latLng.longitude, address, true, new DataCallback<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {
                }
            });
        }
    }

    /**
     * It has a single abstract method, so a caller can pass a lambda that takes the address
     * string.
     */
    public interface AddressCallback {
        void onAddress(String address);
    }

}
