package com.pelmevex.app20757.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.activity.Pai.VideoPlayActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.util.TextFormater;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.utilslibrary.video.VideoUtils;

import lib.app.main.chat.im.voice.VoicePlayer;
import lib.app.main.task.video.VideoThumbnailTask;
import lib.base.core.config.ImConfig;
import lib.base.core.util.AvatarLoader;
import lib.base.core.util.MediaUtils;
import lib.base.core.util.cache.BitmapCache;
import lib.base.core.util.config.AppConfig;
import lib.common.account.user.UserSession;
import lib.common.util.file.FileUtils;
import lib.common.util.time.TimeUtils;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds chat rows for two messaging backends. When ImConfig.imType is 1, data comes from the
 * Hyphenate EMMessage body; otherwise it comes from the QfMessage content object, and the matching
 * view (thumbnail or cover) is the one shown.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MAX_TEXT_WIDTH = 38;
    private static final int RECEIVED_VIDEO_TYPE = 39;
    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int SENT_TEXT_TYPE = 2;
    private static final String TAG = "ChatActivityAdapter";
    private static final int NO_POSITION_TYPE = 0;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_18 = 18;
    private static final int VIEW_TYPE_21 = 21;
    private static final int VIEW_TYPE_26 = 26;
    private static final int VIEW_TYPE_27 = 27;
    private static final int VIEW_TYPE_30 = 30;
    private Custom2btnDialog confirmDialog;
    private String userId;
    private ProgressDialog progressDialog;
    private EMMessage[] emMessages = null;
    private final List<String> imageUrls = new ArrayList<>();
    private final List<String> imagePaths = new ArrayList<>();
    private boolean isEditing = false;
    private VoicePlayer voicePlayer = null;
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    private List<QfMessage> messages = new ArrayList<>();
    /**
     * One gray drawable is shared as the placeholder, failure and fallback image for video covers.
     */
    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final LayoutInflater inflater;
    private final Context context;
    private final Activity activity;
    private final String conversationId;
    private final String avatarUrl;
    private final String chatTargetId;
    private final String chatUserId;
    private final EMConversation conversation;
    private final ClipboardManager clipboardManager;
    private final float density;
    private final float maxHeight;
    private final float minHeight;
    private final float baseWidth;
    private final float bubbleMargin;

    /**
     * Views for a sent text row, looked up once per holder; ackText shows the read-receipt state.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView content;
        public ImageView statusIcon;
        public TextView ackText;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(com.pelmevex.app20757.R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(com.pelmevex.app20757.R.id.iv_userhead);
            content = (TextView) itemView.findViewById(com.pelmevex.app20757.R.id.tv_chatcontent);
            statusIcon = (ImageView) itemView.findViewById(com.pelmevex.app20757.R.id.msg_status);
            ackText = (TextView) itemView.findViewById(com.pelmevex.app20757.R.id.tv_ack);
        }
    }

    /**
     * Views for a received text row, which has no status or receipt views.
     */
    public static class ReceivedTextSimpleViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView content;

        public ReceivedTextSimpleViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(com.pelmevex.app20757.R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(com.pelmevex.app20757.R.id.iv_userhead);
            content = (TextView) itemView.findViewById(com.pelmevex.app20757.R.id.tv_chatcontent);
        }
    }

    /**
     * Binds a received video row: timestamp, avatar, sender name, duration, size and thumbnail,
     * plus listeners that open the player or show the long-click menu.
     */
    private void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ReceivedVideoHolder videoHolder = (ReceivedVideoHolder) holder;
        formatTimestampByVersion(videoHolder.timestamp, position);
        bindAvatarAndActions(message, qfMessage, videoHolder.userHead);
        updateSenderName(message, qfMessage, videoHolder.userName);
        // The long-click listener is placed on whichever view is visible for this backend. Both
        // variants anchor the menu on the thumbnail view and pass menu type 4.
        if (ImConfig.imType == 1) {
            videoHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, videoHolder.thumbnail, null, 4, position);
                    return true;
                }
            });
        } else {
            videoHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, videoHolder.thumbnail, null, 4, position);
                    return true;
                }
            });
        }
        // The backend flag is read once here to choose the data source. Later branches read
        // ImConfig.imType again.
        int imType = ImConfig.imType;
        QfVideoMessageContent content = null;
        String remoteUrl;
        String localThumb;
        float duration;
        long videoFileLength;
        EMVideoMessageBody body;
        String thumbnailUrl;
        String localUrl;
        // imType 1: the video comes from the Hyphenate message body, otherwise from the QfMessage content
        if (imType == 1) {
            body = (EMVideoMessageBody) message.getBody();
            localUrl = body.getLocalUrl();
            remoteUrl = body.getRemoteUrl();
            thumbnailUrl = body.getThumbnailUrl();
            localThumb = body.getLocalThumb();
            duration = body.getDuration();
            videoFileLength = body.getVideoFileLength();
        } else {
            content = (QfVideoMessageContent) qfMessage.getContentObject();
            localUrl = content.getLocal_path();
            localThumb = content.getLocal_cover();
            remoteUrl = content.getUrl();
            thumbnailUrl = content.getCover();
            duration = content.getLength();
            videoFileLength = content.getSize();
            body = null;
        }
        // A zero or negative duration or size leaves the text as it already was, which may be the
        // value from a previous bind of this holder.
        if (duration > 0.0F) {
            // The cast drops the fraction, so 12.9 becomes 12 before formatting.
            String time = TimeUtils.formatDuration((int) duration);
            videoHolder.lengthText.setText("" + time);
        }
        if (videoFileLength > 0L) {
            String dataSize = TextFormater.getDataSize(videoFileLength);
            videoHolder.sizeText.setText(dataSize);
        }
        if (ImConfig.imType == 1) {
            // 0 is View.VISIBLE and 8 is View.GONE; exactly one of thumbnail and cover is shown.
            videoHolder.thumbnail.setVisibility(0);
            videoHolder.cover.setVisibility(8);
            // While the thumbnail is still downloading or pending, only the placeholder is shown.
            // A ThumbnailDownloadCallback tied to this position is registered so the row can be
            // bound again later; it replaces any status callback already on the message.
            if (body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                    && body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.PENDING) {
                // The placeholder goes in first so that a recycled holder never shows another
                // row's image. This matters when localThumb is null or the bitmap has to be loaded
                // asynchronously.
                videoHolder.thumbnail.setImageResource(com.pelmevex.app20757.R.mipmap.preview_default);
                // With no local thumbnail path, the row keeps the placeholder and gets no click
                // listener from this branch.
                if (localThumb != null) {
                    Bitmap bitmap;
                    // useVideoFrame chooses between a frame taken from the video file and the
                    // cached thumbnail bitmap. Either one may be null, which sends the load to
                    // VideoThumbnailTask.
                    if (MediaUtils.useVideoFrame(context)) {
                        bitmap = VideoUtils.getVideoThumbnail(localUrl);
                    } else {
                        bitmap = BitmapCache.getInstance().get(localThumb);
                    }
                    if (bitmap != null) {
                        videoHolder.thumbnail.setImageBitmap(bitmap);
                        videoHolder.thumbnail.setClickable(true);
                        // The bitmap is captured for the click listener, and its pixel size is
                        // sent as the player's width and height extras.
                        Bitmap capturedThumb = bitmap;
                        videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The body is read again from the message at click time instead of
                                // using the one captured during binding.
                                EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                                Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this),
                                        VideoPlayActivity.class);
                                intent.putExtra("video_path", videoBody.getRemoteUrl());
                                intent.putExtra("show_long_click_dialog", false);
                                intent.putExtra("cover_url", videoBody.getThumbnailUrl());
                                intent.putExtra("width", capturedThumb.getWidth());
                                intent.putExtra("height", capturedThumb.getHeight());
                                intent.putExtra("no_loop", false);
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                                // A read receipt is sent only in ack mode 1, and only for a
                                // received, not-yet-acked one-to-one message; group and chat-room
                                // messages are excluded. Playback has already started here, so a
                                // failed ack is logged and has no effect on it.
                                if (AppConfig.getInstance().getReadAckMode() == 1) {
                                    if (message != null && message.direct() == EMMessage.Direct.RECEIVE
                                            && !message.isAcked()
                                            && message.getChatType() != EMMessage.ChatType.GroupChat
                                            && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                        try {
                                            EMClient.getInstance().chatManager()
                                                    .ackMessageRead(message.getFrom(), message.getMsgId());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        // On a cache miss the thumbnail is loaded asynchronously from the local
                        // path, with the remote thumbnail URL passed along. The click listener is
                        // not attached in this case.
                        new VideoThumbnailTask().execute(localThumb, body.getThumbnailUrl(), videoHolder.thumbnail, activity, message, this);
                    }
                }
            } else {
                videoHolder.thumbnail.setImageResource(com.pelmevex.app20757.R.mipmap.preview_default);
                message.setMessageStatusCallback(new ThumbnailDownloadCallback(this, position));
            }
        } else {
            videoHolder.thumbnail.setVisibility(8);
            videoHolder.cover.setVisibility(0);
            Uri uri = Uri.parse(thumbnailUrl);
            ImageLoader.INSTANCE.display(videoHolder.cover, uri,
                    ImageOptions.Companion.placeholder(grayDrawable).failure(grayDrawable).build());
            // These values are captured by the click listener so that it opens the player with
            // this binding's URLs and size.
            String videoUrl = remoteUrl;
            String coverUrl = thumbnailUrl;
            QfVideoMessageContent videoContent = content;
            videoHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", videoUrl);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", coverUrl);
                    intent.putExtra("width", videoContent.getWidth());
                    intent.putExtra("height", videoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    // The click is reported before the player activity is started.
                    ChatActivityAdapter.onVideoClicked(ChatActivityAdapter.this, qfMessage);
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
    }

    /**
     * Static accessor that lets listeners reach the message list.
     */
    public static List getMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    /**
     * Binds a sent video row. It works like the received case, and also shows read and delivery
     * state, upload progress, and a retry action on failure.
     */
    private void bindSentVideo(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        SentVideoHolder videoHolder = (SentVideoHolder) holder;
        formatTimestampByVersion(videoHolder.timestamp, position);
        loadSelfAvatar(videoHolder.userHead);
        bindReadStatus(videoHolder.ackText, videoHolder.deliverText, message, qfMessage);
        String localUrl;
        String localThumb;
        long length;
        QfVideoMessageContent content;
        float duration;
        String thumbnailUrl;
        String remoteUrl;
        if (ImConfig.imType == 1) {
            EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
            localUrl = body.getLocalUrl();
            remoteUrl = body.getRemoteUrl();
            thumbnailUrl = body.getThumbnailUrl();
            localThumb = body.getLocalThumb();
            duration = body.getDuration();
            // File.length() returns 0 for a missing file, so the size text is then left unset. A
            // null localUrl would throw from the File constructor.
            length = new File(localUrl).length();
            content = null;
        } else {
            content = (QfVideoMessageContent) qfMessage.getContentObject();
            localUrl = content.getLocal_path();
            localThumb = content.getLocal_cover();
            remoteUrl = content.getUrl();
            thumbnailUrl = content.getCover();
            duration = content.getLength();
            length = content.getSize();
        }
        String videoPath = localUrl;
        if (ImConfig.imType == 1) {
            videoHolder.thumbnail.setVisibility(0);
            videoHolder.cover.setVisibility(8);
            if (localThumb != null) {
                Bitmap thumb = MediaUtils.useVideoFrame(context) ? VideoUtils.getVideoThumbnail(videoPath) : BitmapCache.getInstance().get(localThumb);
                if (thumb != null) {
                    videoHolder.thumbnail.setImageBitmap(thumb);
                    videoHolder.thumbnail.setClickable(true);
                    String coverPath = localThumb;
                    videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this),
                                    VideoPlayActivity.class);
                            intent.putExtra("video_path", videoPath);
                            intent.putExtra("show_long_click_dialog", false);
                            intent.putExtra("cover_url", coverPath);
                            intent.putExtra("width", thumb.getWidth());
                            intent.putExtra("height", thumb.getHeight());
                            intent.putExtra("no_loop", false);
                            if (message != null && message.direct() == EMMessage.Direct.RECEIVE && !message.isAcked()
                                    && message.getChatType() != EMMessage.ChatType.GroupChat
                                    && message.getChatType() != EMMessage.ChatType.ChatRoom) {
                                try {
                                    EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                        }
                    });
                } else {
                    new VideoThumbnailTask().execute(localThumb, "" + thumbnailUrl, videoHolder.thumbnail, activity, message, this);
                }
            }
        } else {
            videoHolder.thumbnail.setVisibility(8);
            videoHolder.cover.setVisibility(0);
            Uri uri = !TextUtils.isEmpty(localThumb) ? Uri.parse("file://" + FileUtils.getAbsolutePath(localThumb))
                    : Uri.parse(thumbnailUrl);
            ImageLoader.INSTANCE.display(videoHolder.cover, uri,
                    ImageOptions.Companion.failure(grayDrawable).fallback(grayDrawable).build());
            String remote = remoteUrl;
            String localCover = localThumb;
            String remoteCover = thumbnailUrl;
            QfVideoMessageContent videoContent = content;
            videoHolder.cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // prefer the local files while they still exist
                    String path = !TextUtils.isEmpty(videoPath) ? videoPath : remote;
                    // Emptiness is the only check: a non-empty local path is used even if the file
                    // no longer exists.
                    String cover = !TextUtils.isEmpty(localCover) ? localCover : remoteCover;
                    Intent intent = new Intent(ChatActivityAdapter.getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                    intent.putExtra("video_path", path);
                    intent.putExtra("show_long_click_dialog", false);
                    intent.putExtra("cover_url", cover);
                    intent.putExtra("width", videoContent.getWidth());
                    intent.putExtra("height", videoContent.getHeight());
                    intent.putExtra("no_loop", false);
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
        if (duration > 0.0F) {
            String time = TimeUtils.formatDuration((int) duration);
            videoHolder.lengthText.setText(time);
        }
        if (length > 0L) {
            String dataSize = TextFormater.getDataSize(length);
            videoHolder.sizeText.setText(dataSize);
        }
        if (ImConfig.imType == 1) {
            videoHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sent videos use menu type 2, the same as text rows; received videos use 4.
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, videoHolder.thumbnail, null, 2, position);
                    return true;
                }
            });
        } else {
            videoHolder.cover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, videoHolder.thumbnail, null, 2, position);
                    return true;
                }
            });
        }
        // updateSendState runs first. For imType 1, the status switch below then sets the
        // progress, percentage and status views again, so the switch decides what is finally
        // visible.
        updateSendState(position, videoHolder.progress, videoHolder.msgStatus);
        if (ImConfig.imType == 1) {
            // SUCCESS hides every indicator. FAIL shows the status icon, and tapping it retries
            // the message. Any other status shows 0% and installs a callback, which replaces any
            // status callback already on the message.
            switch (message.status()) {
                case SUCCESS:
                    isEditing = true;
                    videoHolder.progress.setVisibility(8);
                    videoHolder.msgStatus.setVisibility(8);
                    videoHolder.percentage.setVisibility(8);
                    break;
                case FAIL:
                    videoHolder.progress.setVisibility(8);
                    videoHolder.percentage.setVisibility(8);
                    videoHolder.msgStatus.setVisibility(0);
                    videoHolder.msgStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChatActivityAdapter.retryFailedMessage(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                default:
                    try {
                        message.getTo();
                        videoHolder.msgStatus.setVisibility(8);
                        videoHolder.progress.setVisibility(0);
                        videoHolder.percentage.setVisibility(0);
                        videoHolder.percentage.setText("0%");
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onError(int code, String error) {
                                // SDK callbacks can arrive off the main thread, so view changes
                                // are posted through runOnUiThread. A holder recycled in the
                                // meantime will still receive these updates.
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoHolder.progress.setVisibility(8);
                                        videoHolder.percentage.setVisibility(8);
                                        videoHolder.msgStatus.setVisibility(0);
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoHolder.percentage.setText(progress + "%");
                                    }
                                });
                            }

                            @Override
                            public void onSuccess() {
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoHolder.progress.setVisibility(8);
                                        videoHolder.percentage.setVisibility(8);
                                    }
                                });
                                // This runs on the callback's thread, not the UI thread. The
                                // message is synced to ChatActivity.toUserUid only when isSynced
                                // is true, and playback keeping is switched off after every
                                // success.
                                if (ChatActivityAdapter.isSynced(ChatActivityAdapter.this)) {
                                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                                }
                                ChatActivityAdapter.setKeepPlaying(ChatActivityAdapter.this, false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (qfMessage.getSend_status() == 1) {
            videoHolder.percentage.setVisibility(0);
            videoHolder.percentage.setText("0%");
            qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progress.setVisibility(8);
                            videoHolder.percentage.setVisibility(8);
                            videoHolder.msgStatus.setVisibility(0);
                        }
                    });
                }

                @Override
                public void onProgress(int progress) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.percentage.setText(progress + "%");
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progress.setVisibility(8);
                            videoHolder.percentage.setVisibility(8);
                        }
                    });
                }
            });
        } else {
            videoHolder.percentage.setVisibility(8);
        }
    }

    /**
     * Replaces the list reference without notifying the adapter, and returns the same list.
     */
    public static List setMessages(ChatActivityAdapter adapter, List list) {
        adapter.messages = list;
        return list;
    }

    /**
     * Binds a plain received text row; long-pressing the text opens menu type 2.
     */
    private void bindReceivedText(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        ReceivedTextSimpleViewHolder textHolder = (ReceivedTextSimpleViewHolder) holder;
        showTimestamp(textHolder.timeText, position);
        loadUserAvatar(message, textHolder.avatar);
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        textHolder.content.setText("" + body.getMessage());
        textHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, textHolder.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Static accessor for the hosting activity, used by listeners to start the player and post UI
     * updates.
     */
    public static Activity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Binds a sent text row. The avatar comes from the avatarUrl field, and tapping it opens the
     * current user's profile.
     */
    private void bindSentText(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        SentTextViewHolder textHolder = (SentTextViewHolder) holder;
        showTimestamp(textHolder.timeText, position);
        AvatarLoader.INSTANCE.loadAvatar(textHolder.avatar, Uri.parse("" + avatarUrl));
        textHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                // The uid comes from the logged-in session, not from the message.
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
        textHolder.content.setText("" + body.getMessage());
        textHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, textHolder.content, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Returns isEditing, which is set to true when a sent video is bound in SUCCESS state. A sent
     * video's upload-success callback uses it to decide whether to call ChatActivity.synMsg.
     */
    public static boolean isSynced(ChatActivityAdapter adapter) {
        return adapter.isEditing;
    }
}
