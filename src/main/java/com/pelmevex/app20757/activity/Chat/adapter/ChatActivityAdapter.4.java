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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ShowNormalFileActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.activity.photo.PhotoSeeAndSaveChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.FileUtils;
import com.hyphenate.util.TextFormater;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;

import lib.base.app.util.JumpHelper;
import lib.common.core.settings.ImConfig;
import lib.common.core.util.AvatarHelper;
import lib.common.core.util.config.AppConfig;
import lib.framework.core.user.UserSession;
import lib.framework.util.LogUtil;
import lib.framework.util.StringUtil;
import lib.framework.util.file.PathUtil;
import lib.image.display.ImageLoader;
import lib.image.display.options.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

// This part of the chat list adapter holds its shared fields, the callback and size types,
// and the binders for received files, sent files and received gift cards.
// Used here, declared in other parts:
//   private void formatTimestampByVersion(TextView timeView, int position)
//   private void loadAvatar(EMMessage message, ImageView avatarView)
//   private void bindAvatarAndActions(EMMessage message, QfMessage qfMessage, ImageView avatarView)
//   public static void showLongClickMenu(ChatActivityAdapter adapter, View view, Uri uri, int type, int position)
//   private void showSenderName(EMMessage message, TextView nameView)
//   private void formatTimestamp(TextView timeView, int position)
//   private void updateAckStatus(TextView ackView, TextView deliveredView, EMMessage message)
//   public static List getThumbnailUrls(ChatActivityAdapter adapter)
//   public static void resendMessage(ChatActivityAdapter adapter, EMMessage message, int position)
//   public static void onBuyGiftClick(ChatActivityAdapter adapter)
//   public static Context getContext4(ChatActivityAdapter adapter)
//   public ImageSize computeImageSize(ImageSize size)
//   public static class ReceivedFileHolder, SentFileHolder, ReceivedGiftViewHolder
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NO_POSITION_TYPE = 0;
    private static final int MAX_TEXT_WIDTH = 38;
    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_5 = 5;
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersById = new HashMap<>();
    private String userId;
    private EMMessage[] messages2 = null;
    private final String conversationId2;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> localImageUrls = new ArrayList<>();
    private boolean isEditing = false;
    private final Context context;
    private final LayoutInflater inflater;
    private final EMConversation conversation;
    private static final int TYPE_VOICE_SENT = 10;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int RECEIVED_VIDEO_TYPE = 39;
    private final ClipboardManager clipboardManager;
    private final String chatTargetId;
    private static final String TAG = "ChatActivityAdapter";

    private ProgressDialog progressDialog;
    private static final int VIEW_TYPE_26 = 26;
    private final Handler handler;
    private final String chatUserId;
    private Custom2btnDialog confirmDialog;

    private final String avatarUrl;
    /**
     * This fully transparent background is shared by all GIF image loads.
     */
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public interface AdapterCallback {
        void onActionSelected(String action, String msgId);
    }

    /**
     * This holds width and height for computeImageSize. The fields are floats and are truncated to
     * int when used as layout params.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Binds a received file message. Names ending in upper-case ".GIF" are drawn as an image, and
     * any other name, including ".gif", is shown as a file row.
     */
    private void bindReceivedFile(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        final ReceivedFileHolder fileHolder = (ReceivedFileHolder) holder;
        formatTimestamp(fileHolder.timestamp, position);
        loadAvatar(message, fileHolder.userHead);
        showSenderName(message, fileHolder.receiveName);

        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message.getBody();
        final String localUrl = fileMessageBody.getLocalUrl();
        fileHolder.gifImage.setVisibility(View.VISIBLE);
        if (fileMessageBody.getFileName().endsWith(".GIF")) {
            fileHolder.fileContainer.setVisibility(View.GONE);
            fileHolder.gifImage.setVisibility(View.VISIBLE);
            // GIF file names carry the image size as "{width, height}.GIF"
            String gifInfo = fileMessageBody.getFileName().replace("{", "").replace("}.GIF", "");
            Uri uri;
            ImageSize size = new ImageSize();
            size.height = 0;
            size.width = 0;
            try {
                // A name such as "{320, 240}.GIF" leaves "320, 240" here, giving width 320 and
                // height 240 once the space before the second number is removed. If parsing fails,
                // any value not yet read stays 0, so the width can be set while the height is
                // still 0.
                size.width = Integer.parseInt((gifInfo.split(","))[0]);
                size.height = Integer.parseInt(((gifInfo.split(","))[1]).replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtil.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            size = computeImageSize(size);
            // The layout params type must match the layout class of the GIF view's parent in the
            // received-file item. The sent-file binder uses LinearLayout params for its own
            // layout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) size.width, (int) size.height);
            fileHolder.gifImage.setLayoutParams(params);
            // A received GIF loads from disk only if the local file exists now. Otherwise it loads
            // from the remote URL.
            if (new File(localUrl).exists()) {
                uri = Uri.parse("file://" + PathUtil.toFilePath(localUrl));
            } else {
                uri = Uri.parse("" + fileMessageBody.getRemoteUrl());
            }

            ImageOptions config = ImageOptions.newBuilder().setFailureColor(R.color.color_c3c3c3)
                    .setBackgroundDrawable(transparentDrawable)
                    .build();
            ImageLoader.INSTANCE.loadUri(fileHolder.gifImage, uri, config);

            final Uri finalUri = uri;
            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtil.e("setOnLongClickListener", "sdv_gif_receive");
                    // Received GIFs pass their resolved URI and VIEW_TYPE_3 to the menu. Sent GIFs
                    // pass null and 2.
                    showLongClickMenu(ChatActivityAdapter.this, fileHolder.gifImage, finalUri, VIEW_TYPE_3, position);
                    return true;
                }
            });

            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String url = "";
                    if (new File(localUrl).exists()) {
                        url = localUrl;
                    } else {
                        url = "" + fileMessageBody.getRemoteUrl();

                    }

                    // The preview opens only when the clicked URL is one of the thumbnail URLs,
                    // and it starts at that URL's index. Otherwise the click does nothing.
                    if (getThumbnailUrls(ChatActivityAdapter.this).size() > 0 && getThumbnailUrls(ChatActivityAdapter.this).contains(url)) {
                        List<PhotoPreviewEntity> realImages = new ArrayList<>();
                        for (int i = 0; i < getThumbnailUrls(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity newPhoto = new PhotoPreviewEntity();
                            newPhoto.src = (String) getThumbnailUrls(ChatActivityAdapter.this).get(i);
                            realImages.add(newPhoto);
                        }

                        if (realImages.size() > 0) {
                            // This local position is an index into the thumbnail list for the
                            // preview screen. It hides the adapter position parameter, which the
                            // long-click menu uses.
                            int position = getThumbnailUrls(ChatActivityAdapter.this).indexOf(url);
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext4(ChatActivityAdapter.this), realImages, position, true);
                        }
                    }


                }
            });

        } else {
            fileHolder.fileContainer.setVisibility(View.VISIBLE);
            fileHolder.gifImage.setVisibility(View.GONE);
            fileHolder.fileName.setText("" + fileMessageBody.getFileName());
            fileHolder.fileSize.setText("" + TextFormater.getDataSize(fileMessageBody.getFileSize()));
            fileHolder.fileContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final File file = new File(localUrl);
                    if (file.exists()) {
                        // The cast requires the adapter's context to be an Activity. Any other
                        // context throws ClassCastException on click.
                        FileUtils.openFile(file, (Activity) getContext4(ChatActivityAdapter.this));
                    } else {
                        // When there is no local copy, the message body is passed as "msgbody" to
                        // the file screen.
                        getContext4(ChatActivityAdapter.this).startActivity(new Intent(getContext4(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }
                    // A read receipt is sent only when the read-ack switch is 1, the message was
                    // received and not yet acked, and the chat is one-to-one. It is attempted on
                    // every click until the message counts as acked. A failure is only logged and
                    // does not stop the file from opening.
                    if (AppConfig.getInstance().getReadAckSwitch() == 1 && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                            && message.getChatType() != EMMessage.ChatType.GroupChat
                            && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                        try {
                            EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }


        // The download label follows whether the local file exists at bind time. It is set for GIF
        // and non-GIF messages alike.
        final String notString = context.getResources().getString(R.string.Have_downloaded);
        final String didtloadString = context.getResources().getString(R.string.Did_not_download);

        final File file = new File(localUrl);
        if (file.exists()) {
            fileHolder.fileState.setText(notString);
        } else {
            fileHolder.fileState.setText(didtloadString);
        }
    }


    /**
     * Binds a sent file message. It shows your own avatar, the ack state, a GIF or file row, and
     * the send status.
     */
    private void bindSentFile(
            RecyclerView.ViewHolder holder,
            int position,
            final EMMessage message) {
        final SentFileHolder fileHolder = (SentFileHolder) holder;
        formatTimestamp(fileHolder.timestamp, position);
        String url = "";
        url = avatarUrl;
        // A null avatarUrl turns into the text "null" here before it is parsed.
        AvatarHelper.INSTANCE.showAvatar(fileHolder.userHead, Uri.parse("" + url));
        fileHolder.userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping your own avatar opens your profile, using the session uid as a string.
                Intent intent = new Intent(ChatActivityAdapter.this.getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                ChatActivityAdapter.this.getContext4(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        updateAckStatus(fileHolder.ack, fileHolder.delivered, message);

        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message.getBody();
        final String localUrl = fileMessageBody.getLocalUrl();

        if (fileMessageBody.getFileName().endsWith(".GIF")) {


            Uri uri;
            fileHolder.fileContainer.setVisibility(View.GONE);
            fileHolder.gifLayout.setVisibility(View.VISIBLE);

            // GIF file names carry the image size as "{width, height}.GIF"
            String gifInfo = fileMessageBody.getFileName().replace("{", "").replace("}.GIF", "");
            ImageSize size = new ImageSize();
            size.height = 0;
            size.width = 0;
            try {
                size.width = Integer.parseInt((gifInfo.split(","))[0]);
                size.height = Integer.parseInt(((gifInfo.split(","))[1]).replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtil.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            size = computeImageSize(size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
            fileHolder.gifImage.setLayoutParams(params);
            // A sent GIF uses the recorded local path whenever it is non-empty. This check does
            // not test whether the file is still on disk.
            if (!StringUtil.isEmpty(localUrl)) {
                uri = Uri.parse("file://" + PathUtil.toFilePath(localUrl));

            } else {


                uri = Uri.parse("" + fileMessageBody.getRemoteUrl());
            }
            ImageOptions config = ImageOptions.newBuilder().setFailureColor(R.color.color_c3c3c3)
                    .setBackgroundDrawable(transparentDrawable)
                    .build();
            ImageLoader.INSTANCE.loadUri(fileHolder.gifImage, uri, config);


            fileHolder.gifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    showLongClickMenu(ChatActivityAdapter.this, fileHolder.gifImage, null, 2, position);
                    return true;
                }
            });

            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The preview opens only when the local path is in the thumbnail list. Every
                    // thumbnail is passed so the viewer can page through them.
                    if (getThumbnailUrls(ChatActivityAdapter.this).size() > 0 && getThumbnailUrls(ChatActivityAdapter.this).contains(localUrl)) {
                        // This local position is the preview index in the thumbnail list, not the
                        // adapter position that the long-click and resend handlers capture.
                        int position = 0;
                        if (!StringUtil.isEmpty(localUrl)) {
                            position = getThumbnailUrls(ChatActivityAdapter.this).indexOf(localUrl);
                        } else {
                            position = getThumbnailUrls(ChatActivityAdapter.this).indexOf(fileMessageBody.getRemoteUrl());
                        }


                        List<PhotoPreviewEntity> realImages = new ArrayList<>();
                        for (int i = 0; i < getThumbnailUrls(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity newPhoto = new PhotoPreviewEntity();
                            newPhoto.src = (String) getThumbnailUrls(ChatActivityAdapter.this).get(i);
                            realImages.add(newPhoto);
                        }

                        if (realImages.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext4(ChatActivityAdapter.this), realImages, position, true);
                        }
                    }


                }
            });

        } else {
            fileHolder.gifLayout.setVisibility(View.GONE);
            fileHolder.fileContainer.setVisibility(View.VISIBLE);
            fileHolder.fileName.setText(fileMessageBody.getFileName());
            fileHolder.fileSize.setText(TextFormater.getDataSize(fileMessageBody.getFileSize()));
            fileHolder.fileContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final File file = new File(localUrl);
                    if (file.exists()) {
                        FileUtils.openFile(file, (Activity) getContext4(ChatActivityAdapter.this));
                    } else {
                        getContext4(ChatActivityAdapter.this).startActivity(new Intent(getContext4(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }

                    fileHolder.fileContainer.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            Toast.makeText(getContext4(ChatActivityAdapter.this), "长按了", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                    });

                }
            });

        }


        // Holders are recycled, so each status sets the visibility of the spinner and the retry
        // icon explicitly. In-progress states leave the percentage view as it was.
        switch (message.status()) {
            case SUCCESS:
                fileHolder.progress.setVisibility(View.GONE);
                fileHolder.percentage.setVisibility(View.INVISIBLE);
                fileHolder.msgStatus.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                fileHolder.progress.setVisibility(View.GONE);
                fileHolder.percentage.setVisibility(View.INVISIBLE);
                // On failure the status icon acts as a retry button.
                fileHolder.msgStatus.setVisibility(View.VISIBLE);
                fileHolder.msgStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is the one captured at bind time.
                        resendMessage(ChatActivityAdapter.this, message, position);
                    }
                });
                break;
            default:
                fileHolder.msgStatus.setVisibility(View.GONE);
                fileHolder.progress.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds a received gift card. Any exception is caught for the whole body, so a failure can
     * leave the holder partly bound.
     */
    private void bindReceivedGift(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedGiftViewHolder giftHolder = (ReceivedGiftViewHolder) holder;
            formatTimestampByVersion(giftHolder.timeText, position);
            bindAvatarAndActions(message, qfMessage, giftHolder.avatar);

            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String url = "";
            String bottom = "";
            int type = 0;
            // Fields are read in order; a failure keeps what was read before it
            try {
                JSONObject giftAttribute;
                // When sdkType is 1 the card is read from the EMMessage attributes. Otherwise it
                // comes from the QfMessage ext.
                if (ImConfig.sdkType == 1) {
                    giftAttribute = message.getJSONObjectAttribute("card");
                } else {
                    giftAttribute = qfMessage.getJsonObjectExt("card");
                }
                // A missing key keeps its default: an empty string for text fields, or 0 for type.
                if (giftAttribute.has("icon")) {
                    icon = giftAttribute.getString("icon");
                }
                if (giftAttribute.has("title")) {
                    title = giftAttribute.getString("title");
                }
                if (giftAttribute.has("desc")) {
                    desc = giftAttribute.getString("desc");
                }
                if (giftAttribute.has("right")) {
                    right = giftAttribute.getString("right");
                }
                if (giftAttribute.has("bottom")) {
                    bottom = giftAttribute.getString("bottom");
                }
                if (giftAttribute.has("url")) {
                    url = giftAttribute.getString("url");
                }
                if (giftAttribute.has("type")) {
                    type = giftAttribute.getInt("type");
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ImageLoader.INSTANCE.loadUrl(giftHolder.receivePictureImage, icon, ImageOptions.newBuilder().setPlaceholderColor(R.color.color_c3c3c3).setFailureColor(R.color.color_c3c3c3).build());
            giftHolder.giftNameText.setText(title);
            giftHolder.giftHotText.setText(desc);
            giftHolder.giftValueText.setText(right);
            // The detail text and its divider line are shown or hidden together, based only on
            // bottom.
            if (!TextUtils.isEmpty(bottom)) {
                giftHolder.detailText.setVisibility(View.VISIBLE);
                giftHolder.detailText.setText(bottom);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftHolder.detailText.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);
            }

            // This copy is needed because url is reassigned above, so it is not effectively final
            // and the anonymous listener cannot capture it.
            String finalUrl = url;
            giftHolder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(getContext4(ChatActivityAdapter.this), finalUrl, false);
                }
            });
            // The buy button appears only for type 1, and a missing or unread type hides it.
            if (type == 1) {
                giftHolder.buyGiftLayout.setVisibility(View.VISIBLE);
                giftHolder.buyGiftText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBuyGiftClick(ChatActivityAdapter.this);
                    }
                });
            } else {
                giftHolder.buyGiftLayout.setVisibility(View.GONE);
            }
            giftHolder.picRowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, giftHolder.picRowLayout, null, 2, position);
                    return true;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
