package com.pelmevex.app20757.activity.Chat.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;

import core.base.app.callback.data.DataCallback;
import core.base.app.im.ImConfig;
import core.base.app.service.map.MapService;
import core.base.app.util.config.AppConfig;
import core.common.utils.ClickUtil;
import core.common.utils.LogUtil;
import core.common.utils.StringUtil;
import core.common.utils.file.FileUriHelper;
import core.lib.im.helper.QfMessageHelper;
import core.lib.image.ImageLoader;
import core.lib.image.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * Binds chat rows. Every bind method branches on ImConfig.imType: 1 reads the EMMessage, any other
 * value reads the QfMessage, so only the object for the active mode is dereferenced.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_0_B = 0;
    private static final int VIEW_TYPE_11 = 11;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_15 = 15;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_22 = 22;
    private static final int VIEW_TYPE_24 = 24;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_30 = 30;

    private EMMessage[] emMessages = null;
    private final String conversationId;
    private final String chatTargetId;
    private final String chatUserId;
    private final Context context;

    private Custom2btnDialog confirmDialog;
    private final float density;
    private final LayoutInflater inflater;

    private final static int MAX_TEXT_WIDTH = 38;
    private final static int MAX_IMAGE_WIDTH = 40;
    private final EMConversation conversation;
    private AdapterCallback callback;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> localImageUrls = new ArrayList<>();
    private int selectedPosition = -1;
    private static final int NO_POSITION_TYPE = 0;

    /**
     * Gray placeholder, used while images load when imType is not 1.
     */
    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    /**
     * Fully transparent placeholder (alpha 00), used while images load when imType is 1.
     */
    private final ColorDrawable cdw = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * showData holds a JSON array of KeyWordReplyEntity. It comes from ext() when imType is 1,
     * otherwise from the string ext.
     */
    private void bindKeywordReply(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        KeywordListHolder holder1 = (KeywordListHolder) holder;
        List<KeyWordReplyEntity> keyWordReplyEntityList = JSON.parseArray(ImConfig.imType == 1
                ? (String) emMessage.ext().get("showData") : qfMessage.getStringExt("showData"), KeyWordReplyEntity.class);
        //时间数据
        formatTimestampByVersion(holder1.timestamp, position);
        //头像数据
        bindAvatarAndActions(emMessage, qfMessage, holder1.userHead);
        //昵称
        updateSenderName(emMessage, qfMessage, holder1.receiveName);
        //keyword
        if (keyWordReplyEntityList != null && keyWordReplyEntityList.size() > 0) {
            // On a null or empty list this block is skipped, so the keyword adapter keeps whatever
            // data and listener it held from an earlier binding.
            holder1.keywordAdapter.setData(keyWordReplyEntityList);
            // Tapping a keyword forwards its name to notifyTextSelected.
            holder1.keywordAdapter.setOnItemClickListener(name -> {
                notifyTextSelected(name);
            });
        }
    }

    /**
     * Acks only when the read-ack switch is 1, the message is not already acked, the chat is
     * neither a group nor a chat room, and it is not flagged is_voice_call. An exception is
     * printed and swallowed, so a failed ack never interrupts binding.
     */
    private void sendReadAck(EMMessage message) {
        if (AppConfig.getInstance().getReadAckSwitch() == 1 && message != null && !message.isAcked()
                && !(message.getChatType() == EMMessage.ChatType.GroupChat)
                && !(message.getChatType() == EMMessage.ChatType.ChatRoom)
                && !message.getBooleanAttribute("is_voice_call", false)) {
            try {
                // The ack goes to the sender's id and names the message by msgId.
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                LogUtil.print("标记已读内容" + message.getBody().toString() + "msgId--->" + message.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void reportMessageRead(QfMessage message) {
        // Reports only when chat_type is 1 and status is not 2. A null message is ignored.
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            QfMessageHelper.INSTANCE.reportRead(message);
        }
    }

    /**
     * Picks the status updater that matches the active IM mode.
     */
    private void bindSendProgress(int position, ProgressBar sendingProgress, ImageView statusIcon) {
        if (ImConfig.imType == 1) {
            updateSendStatusLegacy(position, sendingProgress, statusIcon);
        } else {
            updateSendStatus(position, sendingProgress, statusIcon);
        }
    }

    /**
     * Reads the classify_temp JSON object. If the key is absent, the content, image and button
     * keep what an earlier binding set. Missing fields default to an empty string. A JSONException
     * is printed and swallowed.
     */
    private void bindClassify(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        ClassifyViewHolder holder1 = (ClassifyViewHolder) holder;
        //时间滴
        formatTimestampByVersion(holder1.timestamp, position);
        try {
            JSONObject classifyObject = null;
            if (ImConfig.imType == 1) {
                if (emMessage.ext().containsKey("classify_temp")) {
                    classifyObject = emMessage.getJSONObjectAttribute("classify_temp");
                }
            } else {
                if (qfMessage.containsKey("classify_temp")) {
                    classifyObject = qfMessage.getJsonObjectExt("classify_temp");
                }
            }
            if (classifyObject != null) {
                String classifyContent = "";
                String classifyImage = "";
                if (classifyObject.has("classify_info_content")) {
                    classifyContent = classifyObject.getString("classify_info_content");
                }
                if (classifyObject.has("classify_info_image")) {
                    classifyImage = classifyObject.getString("classify_info_image");
                }
                if (classifyObject.has("classify_info_direct")) {
                    classifyObject.getString("classify_info_direct");
                }
                holder1.content.setText(classifyContent + "");
                ImageLoader.INSTANCE.loadUrl(holder1.image, classifyImage, ImageOptions.Companion.placeholder(R.mipmap.bg_classify_noimage).error(R.mipmap.bg_classify_noimage).centerCrop().build());
                holder1.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps that come too close together are dropped, so one burst posts one
                        // event.
                        if (!ClickUtil.isFastDoubleClick()) {
                            // Only an event is posted on the app bus. Whoever listens does the
                            // sending.
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VIEW_TYPE_3 is a normal image message. Any other view type bound here reads showData as a
     * ServicePushImageEntity and uses its icon as both thumbnail and full image. Any exception is
     * printed and swallowed, which can leave the holder partly bound.
     */
    private void bindReceivedPicture(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        ReceivedPictureViewHolder holder1 = (ReceivedPictureViewHolder) holder;
        int width = 0, height = 0;
        String thumbnail = "";
        String url = "";
        try {
            //时间滴
            formatTimestampByVersion(holder1.timeText, position);
            //头像用户详情
            bindAvatarAndActions(emMessage, qfMessage, holder1.avatar);
            //昵称
            updateSenderName(emMessage, qfMessage, holder1.receiveNameText);
            holder1.progressBar.setTag(position);
            if (getItemViewType(position) == VIEW_TYPE_3) {
                if (ImConfig.imType == 1) {
                    EMImageMessageBody body = (EMImageMessageBody) emMessage.getBody();
                    width = body.getWidth();
                    height = body.getHeight();
                    thumbnail = body.getThumbnailUrl();//缩略图路径
                    url = body.getRemoteUrl();
                } else {
                    QfImageMessageContent body = (QfImageMessageContent) qfMessage.getContentObject();
                    width = body.getWidth();
                    height = body.getHeight();
                    thumbnail = body.getCover();
                    url = body.getUrl();
                    // An empty cover falls back to the full image URL.
                    if (StringUtil.isEmpty(thumbnail)) {
                        thumbnail = url;
                    }
                }
            } else {
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(ImConfig.imType == 1 ? (String) emMessage.ext().get("showData") : qfMessage.getStringExt("showData"), ServicePushImageEntity.class);
                width = servicePushImageEntity.getWidth();
                height = servicePushImageEntity.getHeight();
                thumbnail = servicePushImageEntity.getIcon();
                url = servicePushImageEntity.getIcon();//原图路径
            }
            // Size comes from the message metadata, not from the image. The float result is
            // truncated by the int casts, so 120.9 becomes 120 px.
            ImageSize imageSize = new ImageSize();
            imageSize.width = width;
            imageSize.height = height;
            imageSize = computeImageSize(imageSize);
            RelativeLayout.LayoutParams pictureParam = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);

            holder1.pictureImage.setLayoutParams(pictureParam);
            // Prefixing "" keeps null out of Uri.parse. A null thumbnail becomes the text "null"
            // and fails at load time instead.
            Uri uri = Uri.parse("" + thumbnail);
            ImageLoader.INSTANCE.loadUri(holder1.pictureImage, uri, ImageOptions.Companion.builder().placeholder(ImConfig.imType == 1 ? cdw : grayDrawable).error(R.color.color_c3c3c3).build());
            // url is reassigned above, so the listeners need an effectively final copy.
            String finalUrl = url;
            holder1.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping passes the full-size URL, not the thumbnail, to resendMessage.
                    resendMessage(ChatActivityAdapter.this, finalUrl, qfMessage);
                }
            });
            holder1.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    // Returning true consumes the long press, so no click fires after it.
                    showLongClickMenu(ChatActivityAdapter.this, holder1.pictureImage, Uri.parse(finalUrl), VIEW_TYPE_3, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ReceivedLocationViewHolder holder1 = (ReceivedLocationViewHolder) holder;
        formatTimestampByVersion(holder1.timeText, position);
        bindAvatarAndActions(message, qfMessage, holder1.avatar);
        updateSenderName(message, qfMessage, holder1.receiveNameText);
        String address = "";
        double longitude = 0;
        double latitude = 0;
        // The two SDKs name the coordinate getters differently: getLongitude/getLatitude versus
        // getLng/getLat.
        if (ImConfig.imType == 1) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();
            address = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent locBody = (QfLocationMessageContent) qfMessage.getContentObject();
            address = locBody.getAddress();
            longitude = locBody.getLng();
            latitude = locBody.getLat();
        }
        holder1.locationText.setText(address);
        // LatLng takes latitude first. Swapping the arguments moves the pin.
        LatLng loc = new LatLng(latitude, longitude);
        holder1.locationLayout.setOnClickListener(new MapLocationClickListener(loc, address));
        holder1.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Locations pass type 2 with a null Uri because there is no image to offer.
                showLongClickMenu(ChatActivityAdapter.this, holder1.locationText, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Same as the received location, but it shows the user's own avatar and delivery state, then
     * the send progress.
     */
    private void bindSentLocation(RecyclerView.ViewHolder holder, int position, EMMessage emMessage, QfMessage qfMessage) {
        SentLocationViewHolder holder1 = (SentLocationViewHolder) holder;
        formatTimestampByVersion(holder1.timeText, position);
        bindAvatarWithProfileLink(holder1.avatar);
        bindSenderInfo(holder1.ackText, holder1.deliveredText, emMessage, qfMessage);
        String address = "";
        double longitude = 0;
        double latitude = 0;
        if (ImConfig.imType == 1) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) emMessage.getBody();
            address = locBody.getAddress();
            longitude = locBody.getLongitude();
            latitude = locBody.getLatitude();
        } else {
            QfLocationMessageContent locBody = (QfLocationMessageContent) qfMessage.getContentObject();
            address = locBody.getAddress();
            longitude = locBody.getLng();
            latitude = locBody.getLat();
        }
        holder1.locationText.setText(address);
        LatLng loc = new LatLng(latitude, longitude);
        holder1.locationLayout.setOnClickListener(new MapLocationClickListener(loc, address));
        holder1.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, holder1.locationText, null, 2, position);
                return true;
            }
        });
        bindSendProgress(position, holder1.sendingProgress, holder1.statusIcon);
    }

    /**
     * Holds the coordinates and address captured at bind time, so a tap opens the location that
     * was bound, not the current row.
     */
    public class MapLocationClickListener implements View.OnClickListener {
        public LatLng latLng;
        public String address;

        public MapLocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // Drops repeated taps so the map opens once.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            ((MapService) null).openLocation(
                    getContext(ChatActivityAdapter.this), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });

        }
    }


    /**
     * If the local file still exists, the image is measured and shown from disk. Otherwise the
     * remote thumbnail is loaded. Any exception is printed and swallowed.
     */
    private void bindSentPicture(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentPictureViewHolder holder1 = (SentPictureViewHolder) holder;
            //时间滴
            formatTimestampByVersion(holder1.timeText, position);
            //头像
            bindAvatarWithProfileLink(holder1.avatar);
            //状态
            bindSenderInfo(holder1.ackText, holder1.deliveredText, message, qfMessage);
            EMImageMessageBody imgBody = null;
            QfImageMessageContent qfImage = null;
            String filePath = "";
            String remotePath = "";
            String thumbnailUrl = "";
            if (ImConfig.imType == 1) {
                imgBody = (EMImageMessageBody) message.getBody();
                filePath = imgBody.getLocalUrl();
            } else {
                qfImage = (QfImageMessageContent) qfMessage.getContentObject();
                filePath = qfImage.getLocal_path();

            }
            // The null check must come first, because a File cannot be built from a null path.
            if (filePath != null && new File(filePath).exists()) {
                LogUtil.e("图片", "文件存在");
                //判断图片缩放
                // 获取这个图片的宽和高
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only outWidth and outHeight are filled in. No pixels are decoded, so measuring a
                // large photo costs no bitmap memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                ImageSize imageSize = new ImageSize();
                imageSize.width = Float.valueOf(options.outWidth);
                imageSize.height = Float.valueOf(options.outHeight);
                LogUtil.e("bitmap", "bitmapWidth==>" + imageSize.width);
                LogUtil.e("bitmap", "bitmapHeight==>" + imageSize.height);
                // 计算图片缩放比例
                if (options.outWidth > 0 && options.outHeight > 0) {
                    imageSize = computeImageSize(imageSize);
                } else {
                    imageSize.width = 200;
                    imageSize.height = 200;
                }
                // Sent pictures align to the right edge.
                holder1.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder1.pictureImage.setLayoutParams(layoutParam);
                Uri uri = FileUriHelper.getUri(context, filePath);
                ImageLoader.INSTANCE.loadUri(holder1.pictureImage, uri, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(ImConfig.imType == 1 ? cdw : grayDrawable).build());
                // Effectively final copy for the click listener.
                String finalFilePath = filePath;
                holder1.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resendMessage(ChatActivityAdapter.this, finalFilePath, qfMessage);
                    }
                });
                //状态
                bindSenderInfo(holder1.ackText, holder1.deliveredText, message, qfMessage);
            } else {

                //下载图片
                if (ImConfig.imType == 1) {
                    // imgBody is non-null here because the same imType test assigned it above. The
                    // same holds for qfImage in the else branch.
                    remotePath = imgBody.getRemoteUrl();
                    //缩略图路径
                    thumbnailUrl = imgBody.getThumbnailUrl();
                } else {
                    remotePath = qfImage.getUrl();
                    thumbnailUrl = qfImage.getCover();
                    if (StringUtil.isEmpty(thumbnailUrl)) {
                        thumbnailUrl = remotePath;
                    }
                }
                //获取图片尺寸
                LinearLayout.LayoutParams layoutParam;
                // In mode 1 no size is known before loading, so a 200x200 box is used until the
                // drawable arrives. The Qf body carries width and height, so its box is sized up
                // front.
                if (ImConfig.imType == 1) {
                    layoutParam = new LinearLayout.LayoutParams(200, 200);
                    holder1.pictureImage.setLayoutParams(layoutParam);
                } else {
                    ImageSize imageSize = new ImageSize();
                    imageSize.width = qfImage.getWidth();
                    imageSize.height = qfImage.getHeight();
                    computeImageSize(imageSize);
                    layoutParam = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                    holder1.pictureImage.setLayoutParams(layoutParam);
                }
                Uri uri = Uri.parse(thumbnailUrl);
                Glide.with(holder1.pictureImage)
                        .load(uri)
                        .D0(ImConfig.imType == 1 ? cdw : grayDrawable)
                        .i()
                        .y(R.color.color_c3c3c3)
                        .s1(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(@Nullable Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Only mode 1 resizes on load, because the Qf box was already
                                // sized from metadata.
                                if (ImConfig.imType == 1) {
                                    if (resource == null) {
                                        return false;
                                    }
                                    // Drawables without an intrinsic size report -1 (a
                                    // ColorDrawable does), so the 200x200 box is kept.
                                    if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                        ImageSize resourceSize = new ImageSize();
                                        resourceSize.width = resource.getIntrinsicWidth();
                                        resourceSize.height = resource.getIntrinsicHeight();
                                        computeImageSize(resourceSize);
                                        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) resourceSize.width, (int) resourceSize.height);

                                        holder1.pictureImage.setLayoutParams(layoutParam);
                                    }
                                }
                                // Delivery and ack text is refreshed once the image is ready.
                                bindMessage(ChatActivityAdapter.this, holder1.ackText, holder1.deliveredText, message, qfMessage);
                                // Returning false lets Glide still put the resource into the
                                // ImageView.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide show the error drawable as usual.
                                return false;
                            }
                        })
                        .into(holder1.pictureImage);

                // remotePath is reassigned above, so the listener needs an effectively final copy.
                String finalRemotePath = remotePath;
                holder1.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resendMessage(ChatActivityAdapter.this, finalRemotePath, qfMessage);
                    }
                });
            }
            holder1.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Type 2 with a null Uri, the same as location rows.
                    showLongClickMenu(ChatActivityAdapter.this, holder1.pictureImage, null, 2, position);
                    return true;
                }
            });

            bindSendProgress(position, holder1.sendingProgress, holder1.statusIcon);
            //IM互动和QF发送状态控件展示逻辑不同
            if (ImConfig.imType == 1) {
                // Mode 1: an INPROGRESS message shows 0% and gets a status callback. Every view
                // change is posted with runOnUiThread, so views are touched only on the main
                // thread, whichever thread the callback runs on.
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    holder1.percentageText.setVisibility(View.VISIBLE);
                    holder1.percentageText.setText("0%");
                    String finalFilePath1 = filePath;
                    message.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // The message is synced to toUserUid before the progress views are
                            // hidden.
                            ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.sendingProgress.setVisibility(View.GONE);
                                    holder1.percentageText.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.percentageText.setText(progress + "%");
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.sendingProgress.setVisibility(View.GONE);
                                    holder1.percentageText.setVisibility(View.GONE);
                                    // On failure the status icon is shown in place of the
                                    // progress.
                                    holder1.statusIcon.setVisibility(View.VISIBLE);
                                }
                            });
                            // The failure is logged with the type, the local file path, the code
                            // and the error text.
                            ChatActivity.saveLog(message.getType(), finalFilePath1, code, error);
                        }
                    });
                } else {
                    holder1.percentageText.setVisibility(View.GONE);
                }
            } else {
                // Qf mode treats send_status 1 as still sending. Any other value hides the
                // percentage.
                if (qfMessage.getSend_status() == 1) {
                    holder1.percentageText.setVisibility(View.VISIBLE);
                    holder1.percentageText.setText("0%");
                    qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                        @Override
                        public void onSuccess() {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.sendingProgress.setVisibility(View.GONE);
                                    holder1.percentageText.setVisibility(View.GONE);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.percentageText.setText(progress + "%");
                                }
                            });
                        }

                        @Override
                        public void onError(int code, String error) {
                            getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.sendingProgress.setVisibility(View.GONE);
                                    holder1.percentageText.setVisibility(View.GONE);
                                    holder1.statusIcon.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    });
                } else {
                    holder1.percentageText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    public static class ReceivedLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveNameText;
        public TextView locationText;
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
        public TextView timeText;
        public ImageView avatar;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView receiveNameText;
        public TextView percentageText;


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
     * A mutable pair of floats passed to computeImageSize. Callers cast the fields to int pixel
     * sizes, which drops any fraction.
     */
    public class ImageSize {
        public float width;
        public float height;
    }
}
