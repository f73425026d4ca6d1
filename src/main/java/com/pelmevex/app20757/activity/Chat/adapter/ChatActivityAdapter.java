/*
 * Renders one chat conversation in a RecyclerView. Messages come from the Hyphenate SDK when
 * ImConfig.imType is 1 and from QfMessage objects otherwise. State changes go through
 * updateHandler: what 0 rebuilds the emMessages array or the messages list, along with the
 * image-gallery and unheard-voice lists, then notifies; what 1 scrolls to the last row; what 2
 * scrolls to arg1. getItemViewType turns each message's type, direction and ext keys into a
 * number, onCreateViewHolder inflates the row for it, and onBindViewHolder picks a bind method by
 * holder class, passing the position with the EMMessage or QfMessage (the other is null). The bind
 * methods share helpers for timestamps, avatars, sender names, send progress, read receipts and a
 * long-press popup whose first button depends on a source code.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.im.message.display.MessageDisplayHelper;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.LatLng;
import com.hyphenate.util.TextFormater;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ChatActivity;
import com.pelmevex.app20757.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app20757.activity.Chat.ShowNormalFileActivity;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.activity.Pai.VideoPlayActivity;
import com.pelmevex.app20757.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app20757.entity.chat.ChatAdminDirectEntity;
import com.pelmevex.app20757.util.SmileUtils;
import com.pelmevex.app20757.wedgit.FullyLinearLayoutManager;
import com.pelmevex.app20757.wedgit.MaxWidthRecyclerView;
import com.platform.base.util.AvatarHelper;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;
import com.qianfanyun.base.entity.chat.ServicePushImageEntity;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity;
import com.qianfanyun.base.entity.chat.ServicePushTextEntity;
import com.qianfanyun.base.entity.event.chat.SendClassifyEvent;
import com.pelmevex.app20757.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent;
import com.wangjing.dbhelper.model.im.content.QfLocationMessageContent;
import com.wangjing.dbhelper.model.im.content.QfTextMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.video.VideoUtils;
import common.base.app.helper.RedPacketHelper;
import core.base.app.service.map.MapService;
import core.common.utils.file.FileUriHelper;
import core.lib.im.helper.QfMessageHelper;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import lib.app.common.im.util.AdminCmdType;
import lib.app.common.module.chat.presenter.ChatPresenter;
import lib.app.main.chat.im.voice.VoicePlayer;
import lib.app.main.feature.chat.listener.VoiceClickListener;
import lib.app.main.task.video.VideoThumbnailTask;
import modules.app.base.jump.JumpHelper;
import lib.base.common.AppConstants;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.base.core.callback.data.DataCallback;
import lib.base.core.config.ImConfig;
import lib.base.core.util.DateUtils;
import lib.media.core.net.download.ImageDownloader;
import lib.base.core.util.MediaUtils;
import lib.base.core.util.cache.BitmapCache;
import lib.base.core.util.config.AppConfig;
import lib.base.im.media.download.MediaDownloadManager;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import lib.common.core.helper.media.download.DownloadListener;
import lib.common.core.helper.media.download.DownloadManager;
import lib.common.util.StringUtils;
import lib.common.user.session.UserSession;
import lib.common.util.file.FileUtils;
import lib.common.util.time.TimeUtils;
import lib.data.im.db.dao.MessageDao;
import lib.data.im.manager.ImMessageManager;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.kit.tools.text.ImageUrlUtils;
import lib.module.chat.im.ImHelper;
import shared.tools.util.FeatureConfig;
import okhttp3.Call;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import support.app.core.chat.EmChatUtils;
import support.im.client.account.current.ImAccount;
import support.im.client.manager.QfChatHelper;
import support.im.client.manager.QfConversationManager;

/**
 * View types are plain int literals in getItemViewType and onCreateViewHolder, so any number the
 * first returns needs a case in the second. The holder class that case creates then decides which
 * bind method onBindViewHolder runs. ImConfig.imType is read afresh at every use, so if it changes
 * while the adapter lives, getItemCount switches from one list to the other.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_0_B = 0;
    private static final int VIEW_TYPE_1_B = 1;
    private static final int SENT_TEXT_TYPE = 2;
    private static final int MAX_TEXT_WIDTH = 38;
    private static final int MAX_IMAGE_WIDTH = 40;
    private static final int RECEIVED_VIDEO_TYPE = 39;
    /**
     * Hyphenate conversation for conversationId. It is null while the SDK has none.
     * refreshMessageLists looks it up again as long as it is null, and the popup's copy and delete
     * actions reach it through getConversation.
     */
    private EMConversation conversation;
    /**
     * Chat type given to the constructor. It is converted with EmChatUtils.toConversationType each
     * time the Hyphenate conversation is looked up.
     */
    private final int conversationChatType;
    private final String conversationId;
    /**
     * Copied into every ChatRedPacketEntity that submitRedPacketRecord builds, whichever direction
     * the red packet went.
     */
    private final String eid;
    /**
     * Used in several ways. Profile-card taps write it into the uid extra. bindAvatarAndActions
     * passes it to ImageLoader as the avatar URI string when the message carries no avatar.
     * submitRedPacketRecord stores it as the user avatar of a red packet the other user sent in a
     * single chat.
     */
    private final String chatUserId;
    private final Context context;
    /**
     * Handler supplied by the screen. This adapter only sends to it: what 2 from notifyRefresh and
     * what 4 from submitRedPacketRecord.
     */
    private final Handler handler;
    /**
     * Avatar of the signed-in user. Sent rows and the profile cards load it.
     */
    private final String avatarUrl;
    private final LayoutInflater inflater;
    private final Activity activity;
    /**
     * The chatId constructor argument. submitRedPacketRecord uses it as the user name of a red
     * packet the other user sent in a single chat.
     */
    private final String chatTargetId;
    private final ClipboardManager clipboardManager;
    /**
     * Received Hyphenate voice messages not yet listened to, in conversation order. Each what-0
     * refresh assigns a new list instead of clearing this one, so a reference taken earlier keeps
     * the old contents.
     */
    public List<EMMessage> unlistenedVoiceMessages;
    /**
     * Qf counterpart of unlistenedVoiceMessages. It holds received (direct 0) voice messages whose
     * content is not marked listened and is rebuilt on each what-0 refresh.
     */
    public List<QfMessage> unlistenedQfVoiceMessages;
    /**
     * Looked up once in the constructor. While it is null the Qf message list is never reloaded.
     */
    private final QfConversation qfConversation;

    private final Map<String, Timer> countdownTimers = new Hashtable<>();

    /**
     * Gallery sources for Hyphenate mode, rebuilt in message order on each what-0 refresh.
     * openImagePreview and the GIF taps open the preview at indexOf(url), so a tap finds its image
     * only if it passes the same string the refresh stored.
     */
    private final List<String> imageUrls = new ArrayList<>();
    /**
     * Gallery sources for Qf mode. The refresh records each image's index here with
     * setImagePosition, and openImagePreview starts the preview at that stored index instead of
     * searching the list.
     */
    private final List<String> localImageUrls = new ArrayList<>();
    /**
     * Set by setChatId and returned by getChatUsername. Both voice binders compare it with the
     * message id and animate the voice icon of the row that matches. When it is null, no row
     * animates.
     */
    private String chatId;
    private final String userId;
    /**
     * Created on the first video save in handleLongClickAction and reused for later saves. The
     * download callbacks reach it through getProgressDialog.
     */
    private ProgressDialog progressDialog;

    private static final String TAG = "ChatActivityAdapter";
    /**
     * Defaults to -1 and is set by setSelectedPosition. While it is 0 or more, an avatar bound by
     * bindAvatarAndActions opens ServiceDetailActivity with this value as service_id instead of
     * the profile screen.
     */
    private int selectedPosition = -1;
    /**
     * Set when a sent Hyphenate video binds in SUCCESS state or when a voice upload reports
     * progress. It is cleared after each upload success. The success callbacks of in-progress
     * videos and voices call ChatActivity.synMsg only while it is set.
     */
    private boolean syncPending = false;
    /**
     * Presenter stored by setActionHandler and handed back by getPresenter.
     */
    private ChatPresenter actionHandler = null;
    private static final int NO_POSITION_TYPE = 0;
    private static final int TYPE_VOICE_RECEIVED = 1;
    private static final int TYPE_CLASSIFY_RECEIVED = 2;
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
    /**
     * Receives the text of a tapped keyword-reply item through notifyTextSelected. When it is
     * null, such a tap does nothing.
     */
    private AddressCallback actionListener;
    /**
     * Given the sender's uid and name when an avatar is long-pressed outside a single chat. May be
     * null.
     */
    private AdapterCallback callback;
    /**
     * One dialog shared by showResendDialog and showQfResendDialog. It is built on first use, and
     * its button listeners are replaced each time it is shown, so the confirm button acts on the
     * most recently chosen message and position.
     */
    private Custom2btnDialog confirmDialog;
    /**
     * Handed to each ImHelper.sender call made by sendQfMessage.
     */
    private final QfChatHelper.MessageCallback messageCallback;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the adapter. Every code below notifies or scrolls the RecyclerView, so the adapter
     * must be created on the UI thread.
     */
    public Handler updateHandler = new Handler() {
        // MSG_NOTIFY_DATA_SET_CHANGED (0) reloads the lists, MSG_SCROLL_TO_LATEST (1) scrolls to
        // the last row and MSG_SEEK_TO (2) scrolls to arg1. Messages queued one after another run
        // in that order, which is how scrollToPosition makes its seek follow the reload.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEEK_TO:
                    try {
                        // arg1 carries the row to bring into view. scrollToPosition and the
                        // popup's delete action fill it.
                        int position = msg.arg1;
                        // Scrolling needs ChatActivity's layout manager. Under any other host
                        // activity the scroll codes do nothing.
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ChatActivity chatActivity = (ChatActivity) getActivity(ChatActivityAdapter.this);
                            LinearLayoutManager listView = chatActivity.getListView();
                            listView.scrollToPosition(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case MSG_SCROLL_TO_LATEST:
                    try {
                        if (getActivity(ChatActivityAdapter.this) instanceof ChatActivity) {
                            ChatActivity chatActivity = (ChatActivity) getActivity(ChatActivityAdapter.this);
                            LinearLayoutManager listView = chatActivity.getListView();


                            // Offset 0 asks the layout manager to put the top of the last row at
                            // the list's top edge. Near the end the list scrolls only as far as
                            // its content allows, which shows the newest message.
                            if (ImConfig.imType == 1) {
                                // emMessages is only filled by a what=0 refresh. The catch below
                                // absorbs anything thrown when it is still unset.
                                if (emMessages.length > 0) {
                                    listView.scrollToPositionWithOffset(emMessages.length - 1, 0);
                                }
                            } else {
                                // Qf mode counts the messages list instead of the array.
                                if (getMessages(ChatActivityAdapter.this).size() > 0) {
                                    listView.scrollToPositionWithOffset(getMessages(ChatActivityAdapter.this).size() - 1, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_NOTIFY_DATA_SET_CHANGED:
                    // Reloads both the message snapshot and the gallery lists, then notifies once.
                    refreshMessageLists();
                    break;
            }
        }

        // imType 1 reads the Hyphenate conversation, any other value the Qf conversation
        private void refreshMessageLists() {
            try {
                // The gallery lists are emptied first so their order matches the message order
                // rebuilt below. Both preview paths index into them by that order.
                getImageUrls(ChatActivityAdapter.this).clear();
                getLocalImageUrls(ChatActivityAdapter.this).clear();
                // New lists are assigned, so any code still holding the previous lists keeps their
                // old contents.
                unlistenedVoiceMessages = new ArrayList<>();
                unlistenedQfVoiceMessages=new ArrayList<>();
                if (ImConfig.imType == 1) {
                    // The conversation may not exist yet when the chat opens, so it is looked up
                    // again until it does.
                    if (ChatActivityAdapter.this.conversation == null) {
                        ChatActivityAdapter.this.conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EmChatUtils.toConversationType(conversationChatType));
                    }
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        // Each refresh marks the whole Hyphenate conversation read, so messages
                        // arriving while the chat is open are marked as soon as a refresh runs.
                        getConversation(ChatActivityAdapter.this).markAllMessagesAsRead();
                    }

                    // With no conversation the array becomes empty and getItemCount returns 0.
                    List<EMMessage> messages = getConversation(ChatActivityAdapter.this) != null
                            ? getConversation(ChatActivityAdapter.this).getAllMessages() : new ArrayList<EMMessage>();
                    // The list goes through EmChatUtils.processMessages before it is copied, so
                    // any change that call makes to the list reaches the rows.
                    EmChatUtils.processMessages(messages);
                    // This array is the snapshot read by getItemCount, getEMMessage and
                    // getItemViewType. New Hyphenate messages appear only once a what-0 refresh
                    // copies them in.
                    emMessages = messages.toArray(new EMMessage[messages.size()]);
                    for (int i = 0; i < emMessages.length; i++) {
                        EMMessage message = emMessages[i];
                        EMMessage.Type type = message.getType();
                        EMMessage.Direct direct = message.direct();
                        // Image sources depend on direction. A received image contributes its
                        // thumbnail URL. A sent image contributes its local file while that file
                        // exists, and its remote URL otherwise.
                        if (type == EMMessage.Type.IMAGE) {
                            EMImageMessageBody imgBody = (EMImageMessageBody) message.getBody();
                            if (direct == EMMessage.Direct.RECEIVE) {
                                getImageUrls(ChatActivityAdapter.this).add(imgBody.getThumbnailUrl());
                                LogUtil.debug("remote image====>" + imgBody.getThumbnailUrl());
                            } else {
                                if (imgBody.getLocalUrl() != null && new File(imgBody.getLocalUrl()).exists()) {
                                    getImageUrls(ChatActivityAdapter.this).add(imgBody.getLocalUrl());
                                } else {
                                    getImageUrls(ChatActivityAdapter.this).add(imgBody.getRemoteUrl());
                                }

                            }

                        } else if (type == EMMessage.Type.FILE) {
                            EMFileMessageBody fileBody = (EMFileMessageBody) message.getBody();
                            // Only file names ending in upper-case ".GIF" count as gallery images.
                            // endsWith is case-sensitive, so a ".gif" file is left out, matching
                            // the GIF test in the file binders.
                            if (fileBody.getFileName().endsWith(".GIF")) {

                                if (new File(fileBody.getLocalUrl()).exists()) {
                                    getImageUrls(ChatActivityAdapter.this).add(fileBody.getLocalUrl());
                                } else {
                                    getImageUrls(ChatActivityAdapter.this).add(fileBody.getRemoteUrl());
                                }
                            }
                        } else if (type == EMMessage.Type.TXT) {
                            // A text with showType 200 is a pushed image shown as view type 36.
                            // Its icon joins the gallery so the tap in bindReceivedPicture can
                            // find it.
                            int showType = message.getIntAttribute("showType", -1);
                            if (showType == 200) {
                                Map<String, Object> ext = message.ext();
                                String showData = (String) ext.get("showData");
                                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(showData, ServicePushImageEntity.class);
                                getImageUrls(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                            }
                        }else if(type == EMMessage.Type.VOICE&&direct == EMMessage.Direct.RECEIVE){
                            if (!message.isListened()){
                                unlistenedVoiceMessages.add(message);
                            }
                        }
                    }

                } else {
                    // The list returned by getMessageList is stored as messages and then sorted in
                    // place by send time, so row positions follow send order.
                    if (qfConversation != null) {
                        setMessages(ChatActivityAdapter.this, qfConversation.getMessageList());
                        sortMessages(getMessages(ChatActivityAdapter.this));
                        // markAllMessageRead is skipped once the activity is destroyed.
                        if (!getActivity(ChatActivityAdapter.this).isDestroyed()) {
                            qfConversation.markAllMessageRead(ImAccount.getUid());
                        }
                    }
                    // When qfConversation is null, this loop walks whatever list messages already
                    // held.
                    for (QfMessage msg : (List<QfMessage>) getMessages(ChatActivityAdapter.this)) {

                        if (msg.getType() == 2) {
                            QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) msg.getContentObject();

                            // Received images (direct 0), and sent images whose send_status is 2,
                            // contribute the remote URL. Any other sent image contributes its
                            // local path.
                            if (msg.getDirect() == 0 || (msg.getDirect() == 1 && msg.getSend_status() == 2)) {
                                getLocalImageUrls(ChatActivityAdapter.this).add(qfImageMessageContent.getUrl());
                            } else {
                                getLocalImageUrls(ChatActivityAdapter.this).add(qfImageMessageContent.getLocal_path());
                            }
                            // Records this image's gallery index, size minus one. Example: a
                            // received image followed by a still-pending sent image gives the list
                            // [url, local path], and the two messages store positions 0 and 1.
                            msg.setImagePosition(getLocalImageUrls(ChatActivityAdapter.this).size() - 1);
                        }

                        // For type-1 messages, a showType 200 push adds its icon. The
                        // setImagePosition below runs for every type-1 message and stores the
                        // index of the last entry added so far, which for the push is its own
                        // icon.
                        if (msg.getType() == 1) {
                            if(msg.containsKey("showType")){
                                int servicePushType = msg.getIntExt("showType");
                                if(servicePushType==200){
                                    String showData = msg.getStringExt("showData");
                                    ServicePushImageEntity servicePushImageEntity = JSON.parseObject(showData, ServicePushImageEntity.class);
                                    getLocalImageUrls(ChatActivityAdapter.this).add(servicePushImageEntity.getIcon());
                                }
                            }
                            msg.setImagePosition(getLocalImageUrls(ChatActivityAdapter.this).size() - 1);

                        }
                        // Type-3 voice messages that were received (direct 0) and are not yet
                        // listened are queued in unlistenedQfVoiceMessages.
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

                // A single full notify runs after both lists are rebuilt, and every visible row
                // rebinds from the new snapshot.
                notifyDataSetChanged();
            } catch (Exception e) {
                // Any failure is printed and swallowed. The lists stay as far as they were filled,
                // and the notify above is skipped.
                e.printStackTrace();
            }
        }
    };
    /**
     * Received voice holder for each Hyphenate message id. It is stored on the first bind of that
     * id and is never replaced or removed here. RecyclerView reuses holders, so a stored holder
     * may later be showing a different row.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersByMsgId = new HashMap<>();
    /**
     * Same map keyed by QfMessage id, filled only in Qf mode.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersById = new HashMap<>();

    /**
     * Base bubble size in pixels (145dp). The four bounds below are derived from it in the
     * constructor, and computeImageSize reads all five.
     */
    private final float baseWidth;
    private final float maxHeight;
    private final float maxWidth;
    private final float minHeight;
    private final float minWidth;

    /**
     * Qf message list, replaced on each what-0 refresh through setMessages. getItemCount,
     * getItemViewType, the Qf timestamp rule and the Qf send-state helper all index it by row
     * position.
     */
    private List<QfMessage> messages = new ArrayList<>();

    /**
     * Gray placeholder and failure drawable for Qf image rows and video covers.
     * transparentDrawable backs GIFs and greeting pictures.
     */
    private final ColorDrawable grayDrawable = new ColorDrawable(Color.parseColor("#c3c3c3"));
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));




    /**
     * userId is the conversation id for both IM back ends, chatId the chat user's name, chatUserId
     * the chat user's uid (the profile cards open it) and avatarUrl the signed-in user's avatar.
     * eid is the id that red packet records are given.
     * Both the Hyphenate and the Qf conversations are looked up whatever imType is.
     */
    public ChatActivityAdapter(Context context, String userId, String chatId, String chatUserId, String avatarUrl, int chatType, String eid, Handler addressHandler, QfChatHelper.MessageCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // The context must be an Activity, otherwise this cast throws. The Activity runs callback
        // work on the UI thread and starts the player and video screens.
        this.activity = ((Activity) context);

        // conversationId and userId hold the same value. The first keys the SDK lookups, the
        // second fills uid extras for profile taps.
        this.conversationId = userId;
        this.userId = userId;
        this.chatUserId = chatUserId;
        this.avatarUrl = avatarUrl;
        // myAvatarUrl repeats avatarUrl. bindSentProfile reads both.
        this.myAvatarUrl = avatarUrl;
        this.handler = addressHandler;
        this.chatTargetId = chatId;
        this.eid = eid;
        this.conversationChatType = chatType;
        // The lookup can give null when the SDK has no conversation yet. refreshMessageLists
        // retries it.
        this.conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EmChatUtils.toConversationType(chatType));
        this.qfConversation = QfConversationManager.instance.getConversation(userId, chatType);
        // Qf messages are marked read here only in Qf mode. Hyphenate mode marks them read on
        // every refresh instead.
        if (ImConfig.imType != 1) {
            if (qfConversation != null) {
                qfConversation.markAllMessageRead(ImAccount.getUid());
            }
        }
        this.messageCallback = callback;
        // Clipboard used by the popup's copy action.
        this.clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Derived sizes in pixels. At a screen density of 2, 145dp gives about 290px, so maxHeight
        // ≈ 317, maxWidth = 362.5, minHeight ≈ 127 and minWidth
        // = 145.
        this.baseWidth = DensityUtil.dp2px(context, 145.0f);
        // computeImageSize keeps bubbles within these bounds. Up to a 2:1 ratio the long side gets
        // baseWidth. Beyond that it gets maxWidth or maxHeight, and the short side is raised to
        // minHeight or minWidth if it falls below.
        this.maxHeight = 1.094f * baseWidth;
        this.maxWidth = baseWidth * 1.25f;
        this.minHeight = maxHeight / 2.5f;
        this.minWidth = maxWidth / 2.5f;
    }

    /**
     * Static forwarders like this one let the anonymous listeners reach private members. This one
     * is the popup's save-image action and passes the image URI to applyImageUri.
     */
    public static void invokeOpenUri(ChatActivityAdapter adapter, Uri uri) {
        adapter.applyImageUri(uri);
    }

    /**
     * Forwards the popup's save-video action, with its remote URL and file name, to
     * handleLongClickAction.
     */
    public static void invokeHandleMessageAction(ChatActivityAdapter adapter, String url, String fileName, int position) {
        adapter.handleLongClickAction(url, fileName, position);
    }

    /**
     * The download callbacks read the dialog through this. It is null until the first save starts.
     */
    public static ProgressDialog getProgressDialog(ChatActivityAdapter adapter) {
        return adapter.progressDialog;
    }

    /**
     * Returns the Hyphenate snapshot itself, which is null before the first what-0 refresh.
     */
    public static EMMessage[] getMessageArray(ChatActivityAdapter adapter) {
        return adapter.emMessages;
    }

    /**
     * Replaces the snapshot without notifying. The next what-0 refresh overwrites it again from
     * the conversation.
     */
    public static EMMessage[] setMessageArray(ChatActivityAdapter adapter, EMMessage[] messageArray) {
        adapter.emMessages = messageArray;
        return messageArray;
    }

    /**
     * Read by the popup to choose the recall call and to delete messages.
     */
    public static QfConversation getQfConversation(ChatActivityAdapter adapter) {
        return adapter.qfConversation;
    }

    /**
     * Hyphenate-only shortcut that passes no QfMessage. It must only be called while imType is 1.
     */
    private void loadAvatar(EMMessage message, ImageView icon) {
        bindAvatarAndActions(message, null, icon);
    }


    /**
     * One timestamp rule for both back ends: EMMessage times in Hyphenate mode, QfMessage
     * send_time otherwise.
     */
    private void formatTimestampByVersion(TextView timestamp, int position) {
        if (ImConfig.imType == 1) {
            formatTimestamp(timestamp, position);
        } else {
            formatTimestampLegacy(timestamp, position);
        }

    }


    /**
     * Loads the sender's avatar and wires its tap and long press. In Hyphenate mode message is
     * read and msg may be null; in Qf mode it is the other way round.
     */
    private void bindAvatarAndActions(EMMessage message, QfMessage msg, ImageView icon) {
        String uid="";
        if (ImConfig.imType == 1) {
            // The avatar URL comes from the fheadimg attribute in Hyphenate mode and from the
            // from_avatar ext in Qf mode.
            uid = message.getStringAttribute("fheadimg", "");

        } else {
            uid = msg.getStringExt("from_avatar");
        }
        // An empty avatar falls back to chatUserId used as the URI string.
        if (TextUtils.isEmpty(uid)) {
            ImageLoader.instance.loadImage(icon, Uri.parse("" + chatUserId));
        } else {
            ImageLoader.instance.loadImage(icon, Uri.parse("" + uid));
        }

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In a service chat (selectedPosition 0 or more) the tap goes to
                    // ServiceDetailActivity and stops there.
                    if (getSelectedPosition(ChatActivityAdapter.this) >= 0) {
                        Intent intent = new Intent(getContext(ChatActivityAdapter.this), ServiceDetailActivity.class);
                        intent.putExtra("service_id", getSelectedPosition(ChatActivityAdapter.this));
                        getContext(ChatActivityAdapter.this).startActivity(intent);
                        return;
                    }
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    // Single Hyphenate chats open userId, the conversation partner. Group messages
                    // open their fromid attribute, and Qf messages their from_uid ext.
                    // getStringAttribute without a default throws HyphenateException when fromid
                    // is absent; the catch prints it and no screen opens.
                    if (ImConfig.imType == 1) {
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

        // A long press reports the sender only outside single chats (Hyphenate chat type other
        // than Chat, Qf chat_type other than 1). It always returns true, so the press is consumed
        // and no tap follows.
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
                return true;
            }
        });
    }

    /**
     * Implemented by the screen to learn which sender's avatar was long-pressed in a group or room
     * chat.
     */
    public interface AdapterCallback {
        void onActionSelected(String uid, String username);
    }


    /**
     * Implemented by the screen to receive the text of a tapped keyword-reply item.
     */
    public interface AddressCallback {
        void onAddress(String address);
    }


    /**
     * Holder for view type 15, the received video-call row.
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
     * Holder for view type 14, the sent video-call row.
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



    /**
     * Binds view type 15 in Hyphenate mode only. Its timestamp comes from getEMMessage, and its
     * body is cast to EMTextMessageBody.
     */
    private void bindReceivedTextHolder(
            final RecyclerView.ViewHolder holder,
            final int position,
            final EMMessage message) {
        final ReceivedTextViewHolder viewHolder = (ReceivedTextViewHolder) holder;
        formatTimestamp(viewHolder.timeText, position);
        loadAvatar(message, viewHolder.avatar);
        // This listener replaces the one loadAvatar just set, so a tap opens userId's profile even
        // in a service chat.
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                inte.putExtra("uid", "" + getUserId(ChatActivityAdapter.this));
                getContext(ChatActivityAdapter.this).startActivity(inte);
            }
        });
        EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
        viewHolder.contentText.setText("" + textBody.getMessage());
        viewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Source 2 gives the popup a cancel button beside delete.
                showLongClickMenu(ChatActivityAdapter.this, viewHolder.contentText, null,2, position);
                return true;
            }
        });
    }



    /**
     * Binds view type 14 in Hyphenate mode. The avatar is the signed-in user's, and a tap opens
     * that user's profile.
     */
    private void bindSentTextHolder(
            final RecyclerView.ViewHolder holder, final int position,
            final EMMessage message) {
        final SendTextViewHolder2 viewHolder = (SendTextViewHolder2) holder;
        formatTimestamp(viewHolder.timeText, position);
        ImageLoader.instance.loadImage(viewHolder.avatar, Uri.parse("" + avatarUrl));
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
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
    /**
     * Null until the first what-0 refresh. While it is null, getItemCount returns 0 and
     * getEMMessage returns null.
     */
    private EMMessage[] emMessages = null;
    private final List<String> imagePaths = new ArrayList<>();
    private VoicePlayer voicePlayer = null;
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();

    /**
     * Holder for view type 12, the sent voice-call row.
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
     * Holder for view type 13, the received voice-call row.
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
     * Binds view type 9, a received video. Hyphenate mode shows the thumbnail view and fills it
     * from local data or a pending download. Qf mode hides the thumbnail and loads the cover URL
     * into the cover view.
     */
    private void bindReceivedVideo(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ReceivedVideoHolder videoHolder = (ReceivedVideoHolder) holder;
        formatTimestampByVersion(videoHolder.timestamp, position);
        bindAvatarAndActions(message, qfMessage, videoHolder.userHead);
        updateSenderName(message, qfMessage, videoHolder.userName);
        if (ImConfig.imType == 1) {
            // Source 4 makes the popup offer a save-video button. In both modes the popup is
            // anchored on the thumbnail view, even when the cover view was the one pressed.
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
        // Duration is cut to whole seconds before formatting, so 12.8 becomes 12. Only positive
        // durations are written.
        if (duration > 0.0F) {
            String time = TimeUtils.formatDuration((int) duration);
            videoHolder.lengthText.setText("" + time);
        }
        // TextFormater.getDataSize turns the byte count into readable text. Only positive sizes
        // are written.
        if (videoFileLength > 0L) {
            String dataSize = TextFormater.getDataSize(videoFileLength);
            videoHolder.sizeText.setText(dataSize);
        }
        if (ImConfig.imType == 1) {
            videoHolder.thumbnail.setVisibility(View.VISIBLE);
            videoHolder.cover.setVisibility(View.GONE);
            // While the SDK is downloading the thumbnail or has it pending, the row shows the
            // default image and waits for ThumbnailDownloadCallback. In any other state it tries
            // to find a bitmap now.
            if (body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.DOWNLOADING
                    && body.thumbnailDownloadStatus() != EMFileMessageBody.EMDownloadStatus.PENDING) {
                videoHolder.thumbnail.setImageResource(com.pelmevex.app20757.R.mipmap.preview_default);
                if (localThumb != null) {
                    Bitmap bitmap;
                    // MediaUtils.useVideoFrame decides between a frame read from the local video
                    // file and a cached bitmap keyed by the local thumbnail path.
                    if (MediaUtils.useVideoFrame(context)) {
                        bitmap = VideoUtils.getVideoThumbnail(localUrl);
                    } else {
                        bitmap = BitmapCache.getInstance().get(localThumb);
                    }
                    if (bitmap != null) {
                        videoHolder.thumbnail.setImageBitmap(bitmap);
                        videoHolder.thumbnail.setClickable(true);
                        // The bitmap is captured so the player receives its width and height as
                        // extras.
                        Bitmap capturedThumb = bitmap;
                        videoHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                                // A read ack goes out only when read receipts are on and the
                                // message is a received, unacked one outside group chats and chat
                                // rooms.
                                if (AppConfig.getInstance().getReadAckSwitch() == 1) {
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
                        // No bitmap yet: VideoThumbnailTask gets the local thumbnail path, the
                        // remote thumbnail URL and the view to fill later.
                        new VideoThumbnailTask().execute(localThumb, body.getThumbnailUrl(), videoHolder.thumbnail, activity, message, this);
                    }
                }
            } else {
                videoHolder.thumbnail.setImageResource(com.pelmevex.app20757.R.mipmap.preview_default);
                // ThumbnailDownloadCallback is registered on the message with this adapter and
                // this row position.
                message.setMessageStatusCallback(new ThumbnailDownloadCallback(this, position));
            }
        } else {
            videoHolder.thumbnail.setVisibility(View.GONE);
            videoHolder.cover.setVisibility(View.VISIBLE);
            // The cover may be a remote URL. Placeholder and failure both use the gray drawable.
            Uri uri = Uri.parse(thumbnailUrl);
            ImageLoader.INSTANCE.display(videoHolder.cover, uri,
                    ImageOptions.Companion.placeholder(grayDrawable).failure(grayDrawable).build());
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
                    // The Qf read report is sent before the player starts.
                    ChatActivityAdapter.callReportMessageRead(ChatActivityAdapter.this, qfMessage);
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).startActivity(intent);
                }
            });
        }
    }

    /**
     * Raw list of QfMessage. Callers cast the elements.
     */
    public static List getMessages(ChatActivityAdapter adapter) {
        return adapter.messages;
    }

    /**
     * Binds view type 8, a sent video. Both modes first fill the same locals. Then the thumbnail
     * or cover is shown, followed by length, size, long press, generic send state and per-mode
     * upload progress.
     */
    private void bindSentVideo(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        SentVideoHolder videoHolder = (SentVideoHolder) holder;
        formatTimestampByVersion(videoHolder.timestamp, position);
        // Sent rows show the signed-in user's avatar and the read-receipt state through the shared
        // helpers.
        bindAvatarWithProfileLink(videoHolder.userHead);
        bindSenderInfo(videoHolder.ackText, videoHolder.deliverText, message, qfMessage);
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
            // In Hyphenate mode the size is the local file's length. File.length returns 0 for a
            // missing file, in which case no size is written.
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
            videoHolder.thumbnail.setVisibility(View.VISIBLE);
            videoHolder.cover.setVisibility(View.GONE);
            if (localThumb != null) {
                // Same bitmap choice as the received row: a frame from the local video, or the
                // cached thumbnail.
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
                    // Without a bitmap, VideoThumbnailTask loads the thumbnail into the view
                    // later.
                    new VideoThumbnailTask().execute(localThumb, "" + thumbnailUrl, videoHolder.thumbnail, activity, message, this);
                }
            }
        } else {
            videoHolder.thumbnail.setVisibility(View.GONE);
            videoHolder.cover.setVisibility(View.VISIBLE);
            // Qf cover: the local cover file when its path is non-empty, otherwise the remote
            // cover URL.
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
            // Sent videos use source 2, so their popup offers only cancel and delete. Received
            // videos use 4, which adds a save button.
            videoHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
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
        // bindSendProgress sets the generic spinner and retry views first. The status switch below
        // then adjusts them together with the percentage text.
        bindSendProgress(position, videoHolder.progress, videoHolder.msgStatus);
        if (ImConfig.imType == 1) {
            // SUCCESS hides the spinner, retry icon and percentage, and sets syncPending.
            switch (message.status()) {
                case SUCCESS:
                    syncPending = true;
                    videoHolder.progress.setVisibility(View.GONE);
                    videoHolder.msgStatus.setVisibility(View.GONE);
                    videoHolder.percentage.setVisibility(View.GONE);
                    break;
                // FAIL shows the retry icon, which opens the Hyphenate resend dialog for this
                // message and position.
                case FAIL:
                    videoHolder.progress.setVisibility(View.GONE);
                    videoHolder.percentage.setVisibility(View.GONE);
                    videoHolder.msgStatus.setVisibility(View.VISIBLE);
                    videoHolder.msgStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ChatActivityAdapter.callShowResendDialog(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                // Any other state is treated as uploading. The percentage starts at 0%, and a
                // status callback moves it.
                default:
                    try {
                        message.getTo();
                        videoHolder.msgStatus.setVisibility(View.GONE);
                        videoHolder.progress.setVisibility(View.VISIBLE);
                        videoHolder.percentage.setVisibility(View.VISIBLE);
                        videoHolder.percentage.setText("0%");
                        // The SDK calls back off the UI thread, so each view change is posted
                        // through runOnUiThread.
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onError(int code, String error) {
                                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoHolder.progress.setVisibility(View.GONE);
                                        videoHolder.percentage.setVisibility(View.GONE);
                                        videoHolder.msgStatus.setVisibility(View.VISIBLE);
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
                                        videoHolder.progress.setVisibility(View.GONE);
                                        videoHolder.percentage.setVisibility(View.GONE);
                                    }
                                });
                                // This runs on the callback's thread, not the UI thread. The
                                // message is synced to ChatActivity.toUserUid only when
                                // isSyncPending is true, and the flag is cleared after every
                                // success.
                                if (ChatActivityAdapter.isSyncPending(ChatActivityAdapter.this)) {
                                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                                }
                                ChatActivityAdapter.setSyncPending(ChatActivityAdapter.this, false);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (qfMessage.getSend_status() == 1) {
            // sendQfMessage sets send_status to 1 before sending. Such a row starts at 0%, and the
            // send listener moves the percentage.
            videoHolder.percentage.setVisibility(View.VISIBLE);
            videoHolder.percentage.setText("0%");
            qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                @Override
                public void onError(int code, String error) {
                    ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoHolder.progress.setVisibility(View.GONE);
                            videoHolder.percentage.setVisibility(View.GONE);
                            videoHolder.msgStatus.setVisibility(View.VISIBLE);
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
                            videoHolder.progress.setVisibility(View.GONE);
                            videoHolder.percentage.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            // Any other Qf status hides the percentage. bindSendProgress has already set the
            // spinner and retry views.
            videoHolder.percentage.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the list reference itself. refreshMessageLists then sorts that list in place.
     */
    public static List setMessages(ChatActivityAdapter adapter, List list) {
        adapter.messages = list;
        return list;
    }

    /**
     * Binds view type 13 in Hyphenate mode, with the sender's avatar and the text body.
     */
    private void bindReceivedText(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        ReceivedTextSimpleViewHolder textHolder = (ReceivedTextSimpleViewHolder) holder;
        formatTimestamp(textHolder.timeText, position);
        loadAvatar(message, textHolder.avatar);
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

    public static Activity getActivity(ChatActivityAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Binds view type 12 in Hyphenate mode, with the signed-in user's avatar and the text body.
     */
    private void bindSentText(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        SentTextViewHolder textHolder = (SentTextViewHolder) holder;
        formatTimestamp(textHolder.timeText, position);
        // Sent rows load the signed-in user's avatar, and a tap opens that user's profile.
        AvatarHelper.INSTANCE.loadAvatar(textHolder.avatar, Uri.parse("" + avatarUrl));
        textHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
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
     * Returns syncPending, which is set to true when a sent video is bound in SUCCESS state. A sent
     * video's upload-success callback uses it to decide whether to call ChatActivity.synMsg.
     */
    public static boolean isSyncPending(ChatActivityAdapter adapter) {
        return adapter.syncPending;
    }

    private static final int TYPE_CLASSIFY_SENT = 3;

    /**
     * Holder for view type 33, a received classify card.
     */
    public static class ReceivedClassifyHolder extends RecyclerView.ViewHolder {
        public LinearLayout classifyLayout;
        public ImageView classifyImage;

        public TextView content;
        public TextView timestamp;
        public ImageView avatar;

        public ReceivedClassifyHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Binds view type 7, a received voice. It reads length and listened state from the Hyphenate
     * body or the Qf content, draws the playing or idle icon and the unread dot, and starts the
     * attachment download when the file is missing.
     */
    private void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, final QfMessage qfMessage) {
        final ItemVoice_ReceivedViewHolder voiceReceivedViewHolder = (ItemVoice_ReceivedViewHolder) holder;
        if(ImConfig.imType==1){
            // The holder maps keep the first holder bound for each id. A later bind of the same id
            // does not overwrite it.
            if (!receivedHoldersByMsgId.containsKey(message.getMsgId())) {
                receivedHoldersByMsgId.put(message.getMsgId(), voiceReceivedViewHolder);
            }
        }else{
            if (!receivedHoldersById.containsKey(qfMessage.getId())) {
                receivedHoldersById.put(qfMessage.getId(), voiceReceivedViewHolder);
            }
        }

        formatTimestampByVersion(voiceReceivedViewHolder.timeText,position);
        bindAvatarAndActions(message,qfMessage,voiceReceivedViewHolder.avatar);
        updateSenderName(message,qfMessage, voiceReceivedViewHolder.receiveNameText);
        // The avatar moves down 7dp when the sender-name row is visible, and its margin is set
        // back to 0 otherwise, because a recycled view keeps its earlier layout params.
        if (voiceReceivedViewHolder.receiveNameText.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(context, 7.0f);
        } else {
            ((RelativeLayout.LayoutParams) voiceReceivedViewHolder.avatar.getLayoutParams()).topMargin = DensityUtil.dp2px(context, 0.0f);
        }
        int voiceLength=0;
        EMVoiceMessageBody voiceBody=null;
        QfVoiceMessageContent qbody=null;
        if(ImConfig.imType==1){
            voiceBody = (EMVoiceMessageBody) message.getBody();
            voiceLength = voiceBody.getLength();
        }else{
            qbody = (QfVoiceMessageContent) qfMessage.getContentObject();
            voiceLength=qbody.getLength();
        }

        // Length is whole seconds followed by a double quote mark, so 12 shows as 12". A length of
        // 0 makes the text INVISIBLE, which keeps its space.
        if (voiceLength > 0) {
            voiceReceivedViewHolder.lengthText.setText(voiceLength + "\"");
            voiceReceivedViewHolder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceReceivedViewHolder.lengthText.setVisibility(View.INVISIBLE);
        }
        boolean isListened=false;
        if(ImConfig.imType==1){
            isListened=message.isListened();
        }else{
            isListened=qbody.getListened();
        }
        // VoiceClickListener receives both messages, the icon and unread-dot views, this adapter,
        // and whether the message is still unheard.
        voiceReceivedViewHolder.voiceLayout.setOnClickListener(new VoiceClickListener(qfMessage,message,voiceReceivedViewHolder.voiceImage, voiceReceivedViewHolder.unreadVoiceImage,ChatActivityAdapter.this,!isListened));
        voiceReceivedViewHolder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {//长按事件监听
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, voiceReceivedViewHolder.voiceLayout, null, 2, position);
                return true;
            }
        });
        // A row animates when getChatUsername equals its message id.
        boolean isplaying=false;
        if (ImConfig.imType == 1) {
            if(getChatUsername() != null && getChatUsername().equals(message.getMsgId())){
                isplaying=true;
            }
        } else {
            if(getChatUsername() != null && getChatUsername().equals(qfMessage.getId())){
                isplaying=true;
            }
        }
        // voice_from_icon is cast to AnimationDrawable and started. Any other row shows the still
        // frame.
        if(isplaying){
            voiceReceivedViewHolder.voiceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_from_icon));
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceReceivedViewHolder.voiceImage.getDrawable();
            voiceAnimation.start();
        }else{
            voiceReceivedViewHolder.voiceImage.setImageResource(R.mipmap.icon_voice_chatfrom_playing_03);
        }

        // The unread dot follows the same listened flag as the click listener's unheard argument.
        if(ImConfig.imType==1){
            if (message.isListened()) {
                // 隐藏自己未播放这条语音消息的标志
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.INVISIBLE);
            } else {
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.VISIBLE);
            }
        }else{
            if (qbody.getListened()) {
                // 隐藏自己未播放这条语音消息的标志
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.INVISIBLE);
            } else {
                voiceReceivedViewHolder.unreadVoiceImage.setVisibility(View.VISIBLE);
            }
        }

        if (ImConfig.imType == 1) {
            // PENDING and FAILED start a new attachment download on every bind. A download that
            // did not fail calls notifyItemChanged, which rebinds this row so it reads the updated
            // status.
            switch (voiceBody.downloadStatus()) {
                case PENDING:
                case FAILED:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    downloadVoiceAttachment(message, position);
                    break;
                case DOWNLOADING:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.VISIBLE);
                    break;
                case SUCCESSED:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Qf download_status 0 and 3 start a MediaDownloadManager download, 1 shows the
            // spinner and 2 hides it. A successful download calls notifyItemChanged, which rebinds
            // this row with the new status.
            switch (qbody.getDownload_status()) {
                case 0:
                case 3:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    startMediaDownload(qfMessage, position);
                    break;
                case 1:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    voiceReceivedViewHolder.sendingProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Writes syncPending and returns the same value it was given.
     */
    public static boolean setSyncPending(ChatActivityAdapter adapter, boolean syncPending) {
        adapter.syncPending = syncPending;
        return syncPending;
    }

    /**
     * Binds view type 6, a sent voice. It shows the signed-in user's avatar and receipt state,
     * widens the bubble by length and draws the playing icon. It then wires upload progress, which
     * refreshes the whole list instead of editing this holder.
     */
    private void bindVoiceSent(RecyclerView.ViewHolder holder, int position, EMMessage message, final QfMessage qfMessage) {
        final VoiceHolder voiceholder = (VoiceHolder) holder;

        formatTimestampByVersion(voiceholder.timeView, position);

        bindAvatarWithProfileLink(voiceholder.headImage);
        bindSenderInfo(voiceholder.ack, voiceholder.delivered, message, qfMessage);
        int voiceLength = 0;
        if(ImConfig.imType==1){
            voiceLength = ((EMVoiceMessageBody) message.getBody()).getLength();
        }else{
            voiceLength =((QfVoiceMessageContent)qfMessage.getContentObject()).getLength();
        }

        if (voiceLength > 0) {
            voiceholder.lengthText.setText(voiceLength + "\"");
            voiceholder.lengthText.setVisibility(View.VISIBLE);
        } else {
            voiceholder.lengthText.setVisibility(View.INVISIBLE);
        }

        // The bubble width grows with length; adjustBubbleWidth has the numbers.
        adjustBubbleWidth(voiceLength, voiceholder.voiceLayout);

        // Sent rows pass msgStatus where received rows pass their unread dot, and pass false for
        // the unheard flag.
        voiceholder.voiceLayout.setOnClickListener(new VoiceClickListener(qfMessage,message, voiceholder.voiceIcon, voiceholder.msgStatus, this, false));
        voiceholder.voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {//长按事件监听
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, voiceholder.voiceLayout, null, 2, position);
                return true;
            }
        });


        boolean isplaying=false;
        if (ImConfig.imType == 1) {
            if(getChatUsername() != null && getChatUsername().equals(message.getMsgId())){
                isplaying=true;
            }
        } else {
            if(getChatUsername() != null && getChatUsername().equals(qfMessage.getId())){
                isplaying=true;
            }
        }

        if(isplaying){
            voiceholder.voiceIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.voice_to_icon));
            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceholder.voiceIcon.getDrawable();
            voiceAnimation.start();
        }else{
            voiceholder.voiceIcon.setImageResource(R.mipmap.icon_voice_chatto_playing_03);
        }
        bindSendProgress(position, voiceholder.progress, voiceholder.msgStatus);
        if (ImConfig.imType == 1) {
            // Only Hyphenate messages still INPROGRESS get a status callback. addStatusCallback
            // posts list refreshes and handles the sync.
            if (message.status() == EMMessage.Status.INPROGRESS) {

                addStatusCallback(message);
            }
        } else {
            if (qfMessage.getSend_status() == 1) {
                // Every Qf send event posts a refresh. postRefresh drops a post while one is still
                // queued, so a burst of progress events causes a single reload.
                qfMessage.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.this.postRefresh();
                    }

                    @Override
                    public void onError(int code, String error) {
                        ChatActivityAdapter.this.postRefresh();
                    }

                    @Override
                    public void onProgress(int progress) {
                        ChatActivityAdapter.this.postRefresh();
                    }
                });
            }
        }
    }

    /**
     * Source codes read by showMessagePopup: 1 copy, 2 cancel, 3 save the image in data, 4 save
     * the row's video, 5 no first button. Every source keeps delete, and Qf messages this user
     * sent also get recall.
     */
    public static void showLongClickMenu(ChatActivityAdapter chatActivityAdapter, View view, Uri data, int source, int position) {
        chatActivityAdapter.showMessagePopup(view, data, source, position);
    }

    private void handleLongClickAction(String url, String data, int position) {
        // The saved file is named after data plus ".mp4" under AppConstants.VIDEO_SAVE_PATH. If
        // that file already exists, the save is reported as done and nothing is downloaded.
        String s = AppConstants.VIDEO_SAVE_PATH + data + ".mp4";
        File file = new File(s);
        if (file.exists()) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is built once and reused. Its message is reset to 0% at the start of each
        // download.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("正在下载中0%");
        // Download callbacks may arrive on a worker thread, so each one posts its UI work through
        // runOnUiThread.
        DownloadManager.getInstance().download(url, new DownloadListener() {
            @Override
            public void onStartDownload(Call call) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(final long currentBytes, final long totalBytes, boolean done) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The percent is currentBytes divided by totalBytes, times 100, truncated.
                        // For example, 512 of 2048 bytes shows 25%.
                        ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).setMessage("正在下载中" + (int) (currentBytes * 1.0f / totalBytes * 100) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(final String filePath) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is handed to VideoUtils.saveVideo. Its callback
                        // closes the dialog and shows the saved or failed toast.
                        VideoUtils.saveVideo(ChatActivityAdapter.getContext(ChatActivityAdapter.this), filePath, new VideoUtils.SaveVideoCallback() {
                            @Override
                            public void onFail() {
                                if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                                    ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                                }
                                Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDownloadFailure(final String e) {
                ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this) != null && ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).isShowing()) {
                            ChatActivityAdapter.getProgressDialog(ChatActivityAdapter.this).dismiss();
                        }
                        Toast.makeText(ChatActivityAdapter.getContext(ChatActivityAdapter.this), "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Forwarder used by the image taps; see openImagePreview.
     */
    public static void callOpenImagePreview(ChatActivityAdapter adapter, String imageUrl, QfMessage qfMessage) {
        adapter.openImagePreview(imageUrl, qfMessage);
    }

    /**
     * Starts the Qf media download for a voice message. Only success refreshes the row, at the
     * position captured when it was bound. Start, progress and failure events are ignored.
     */
    private void startMediaDownload(QfMessage qfMessage, int position) {
        MediaDownloadManager.instance.download(qfMessage, new lib.media.core.net.download.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(@NotNull String msg) {
                // Rebinding reads the updated download_status, so the spinner and unread state
                // match the downloaded file.
                ChatActivityAdapter.this.notifyItemChanged(position);
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(@NotNull String msg) {
            }
        });
    }

    /**
     * Downloads a Hyphenate voice attachment off the UI thread. downloadAttachment blocks inside
     * doInBackground, and onPostExecute runs back on the UI thread where notifying is allowed.
     */
    private synchronized void downloadVoiceAttachment(final EMMessage message, int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EMClient.getInstance().chatManager().downloadAttachment(message);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // A failed download is not rebound. Rebinding a FAILED row calls this method again
                // straight away, so skipping the notify keeps one failure from turning into a
                // retry loop. Any other status rebinds the row so it shows the new state.
                if (((EMVoiceMessageBody) message.getBody()).downloadStatus() != EMFileMessageBody.EMDownloadStatus.FAILED) {
                    notifyItemChanged(position);
                }
            }
        }.execute();
    }

    /**
     * Receipt views for sent rows: the EMMessage acked flag in Hyphenate mode, the QfMessage
     * status in Qf mode.
     */
    private void bindSenderInfo(@Nullable TextView ackTextView, @Nullable TextView deliveredTextView, EMMessage emMessage, QfMessage qfMessage) {
        if (ImConfig.imType == 1) {
            updateAckStatus(ackTextView, deliveredTextView, emMessage);
        } else {
            bindSendStatus(ackTextView, deliveredTextView, qfMessage);
        }
    }

    /**
     * Binds view type 33. The classify_info object supplies content, image and a jump URL. When it
     * is absent the row keeps whatever the recycled view showed, but still gets its long press.
     */
    private void bindClassifyReceived(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final ReceivedClassifyHolder transmitHolder = (ReceivedClassifyHolder) holder;
            formatTimestampByVersion(transmitHolder.timestamp,position);
            bindAvatarAndActions(message,qfMessage,transmitHolder.avatar);

            try {
                JSONObject jsonObject = null;
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("classify_info")) {
                        jsonObject = message.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        jsonObject = qfMessage.getJsonObjectExt("classify_info");
                    }
                }
                if (jsonObject != null) {
                    String content = "";
                    String image = "";
                    String direct = "";
                    // A missing key leaves its empty default: no content text, the no-image
                    // picture, and a tap that jumps to an empty URL.
                    if (jsonObject.has("classify_info_content")) {
                        content = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        direct = jsonObject.getString("classify_info_direct");
                    }
                    transmitHolder.content.setText(content);
                    // An empty image falls back to bg_classify_noimage, with gray as placeholder
                    // and error.
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.instance.loadUrl(transmitHolder.classifyImage, image, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(transmitHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                    }
                    final String url = direct;
                    // The tap jumps through JumpHelper to the classify_info_direct value.
                    transmitHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpHelper.jump(getContext(ChatActivityAdapter.this), url, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            transmitHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, transmitHolder.classifyLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds view type 32, the sent classify card. It reads the same classify_info fields as the
     * received row and adds receipts and send state.
     */
    private void bindClassifySent(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            final SentClassifyHolder transmitHolder = (SentClassifyHolder) holder;
            formatTimestampByVersion(transmitHolder.timestamp, position);
            bindAvatarWithProfileLink(transmitHolder.userHead);

            bindSenderInfo(transmitHolder.ack, transmitHolder.delivered, message, qfMessage);

            bindSendProgress(position, transmitHolder.progress, transmitHolder.msgStatus);

            try {
                JSONObject jsonObject = null;
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("classify_info")) {
                        jsonObject = message.getJSONObjectAttribute("classify_info");
                    }
                } else {
                    if (qfMessage.containsKey("classify_info")) {
                        jsonObject = qfMessage.getJsonObjectExt("classify_info");
                    }
                }
                String content = "";
                String image = "";
                String direct = "";
                if (jsonObject != null) {
                    if (jsonObject.has("classify_info_content")) {
                        content = jsonObject.getString("classify_info_content");
                    }
                    if (jsonObject.has("classify_info_image")) {
                        image = jsonObject.getString("classify_info_image");
                    }
                    if (jsonObject.has("classify_info_direct")) {
                        direct = jsonObject.getString("classify_info_direct");
                    }
                    transmitHolder.content.setText(content);
                    if (!TextUtils.isEmpty(image)) {
                        ImageLoader.instance.loadUrl(transmitHolder.classifyImage, image, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.instance.loadResource(transmitHolder.classifyImage, R.mipmap.bg_classify_noimage, ImageOptions.builder().error(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                    }
                    final String url = direct;
                    transmitHolder.classifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpHelper.jump(getContext(ChatActivityAdapter.this), url, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            transmitHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            transmitHolder.classifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, transmitHolder.classifyRow, null, 2, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutable width and height in pixels. computeImageSize rewrites the object it is given and
     * returns that same instance.
     */
    public class ImageSize {
        public float width;
        public float height;
    }

    /**
     * Binds view type 11 in Hyphenate mode. File names ending ".GIF" show as an image sized from
     * the name; other files show name, size and download state.
     */
    private void bindReceivedFile(RecyclerView.ViewHolder holder, int position, EMMessage message) {
        final ReceivedFileHolder fileHolder = (ReceivedFileHolder) holder;
        formatTimestamp(fileHolder.timestamp, position);
        loadAvatar(message, fileHolder.userHead);
        showSenderName(message, fileHolder.receiveName);

        final EMNormalFileMessageBody fileMessageBody = (EMNormalFileMessageBody) message.getBody();
        final String localUrl = fileMessageBody.getLocalUrl();
        // The GIF view is made visible for every file row first. The branch below then hides one
        // of the two views.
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
                // "{300, 200}.GIF" becomes "300, 200" after trimming, giving width 300 and, with
                // spaces removed, height 200. A part that fails to parse leaves that side at 0,
                // which computeImageSize treats as baseWidth.
                size.width = Integer.parseInt((gifInfo.split(","))[0]);
                size.height = Integer.parseInt(((gifInfo.split(","))[1]).replace(" ", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            LogUtil.e("adapter", "width==>" + size.width + "==>height==>" + size.height);
            size = computeImageSize(size);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) size.width, (int) size.height);
            fileHolder.gifImage.setLayoutParams(params);
            // A local file that still exists is loaded by file URI; otherwise the remote URL is
            // used.
            if (new File(localUrl).exists()) {
                uri = Uri.parse("file://" + FileUtils.getAbsolutePath(localUrl));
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
                    // Received GIFs pass their resolved URI and 3 (save the image) to the menu.
                    // Sent GIFs pass null and 2.
                    showLongClickMenu(ChatActivityAdapter.this, fileHolder.gifImage, finalUri, 3, position);
                    return true;
                }
            });

            // The tap picks the URL by the same existence test the refresh used. It opens the
            // gallery only when imageUrls contains that URL, starting at its index.
            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String url = "";
                    if (new File(localUrl).exists()) {
                        url = localUrl;
                    } else {
                        url = "" + fileMessageBody.getRemoteUrl();

                    }

                    if (getImageUrls(ChatActivityAdapter.this).size() > 0 && getImageUrls(ChatActivityAdapter.this).contains(url)) {
                        List<PhotoPreviewEntity> realImages = new ArrayList<>();
                        for (int i = 0; i < getImageUrls(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity newPhoto = new PhotoPreviewEntity();
                            newPhoto.src = (String) getImageUrls(ChatActivityAdapter.this).get(i);
                            realImages.add(newPhoto);
                        }

                        if (realImages.size() > 0) {
                            // This local position shadows the bound row position.
                            int position = getImageUrls(ChatActivityAdapter.this).indexOf(url);
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext(ChatActivityAdapter.this), realImages, position, true);
                        }
                    }


                }
            });

        } else {
            // Non-GIF files. A tap opens the local file through Hyphenate's FileUtils.openFile,
            // or, when the file is not on disk yet, opens ShowNormalFileActivity with the message
            // body.
            fileHolder.fileContainer.setVisibility(View.VISIBLE);
            fileHolder.gifImage.setVisibility(View.GONE);
            fileHolder.fileName.setText("" + fileMessageBody.getFileName());
            fileHolder.fileSize.setText("" + TextFormater.getDataSize(fileMessageBody.getFileSize()));
            fileHolder.fileContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final File file = new File(localUrl);
                    if (file.exists()) {
                        com.hyphenate.util.FileUtils.openFile(file, (Activity) getContext(ChatActivityAdapter.this));
                    } else {
                        getContext(ChatActivityAdapter.this).startActivity(new Intent(getContext(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }
                    // Opening a received file also sends its read ack, under the usual receipt
                    // conditions.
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


        // The state text depends only on whether the local file exists. GIF rows get it too,
        // although their file container is hidden.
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
     * Binds view type 10 in Hyphenate mode: GIFs as sized images, other files as a tappable card,
     * then send state.
     */
    private void bindSentFile(
            RecyclerView.ViewHolder holder,
            int position,
            final EMMessage message) {
        final SentFileHolder fileHolder = (SentFileHolder) holder;
        formatTimestamp(fileHolder.timestamp, position);
        String url = "";
        url = avatarUrl;
        AvatarHelper.INSTANCE.showAvatar(fileHolder.userHead, Uri.parse("" + url));
        fileHolder.userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivityAdapter.this.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                ChatActivityAdapter.this.getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
        // Receipt state uses the Hyphenate acked flag directly; this row has no Qf path.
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
            // Same name parsing and sizing as the received GIF.
            size = computeImageSize(size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) size.width, (int) size.height);
            fileHolder.gifImage.setLayoutParams(params);
            // Sent GIFs use the local path whenever it is non-empty, without checking that the
            // file exists, unlike received GIFs.
            if (!StringUtil.isEmpty(localUrl)) {
                uri = Uri.parse("file://" + FileUtils.getAbsolutePath(localUrl));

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

                    // Source 2: sent GIFs offer no save button.
                    showLongClickMenu(ChatActivityAdapter.this, fileHolder.gifImage, null, 2, position);
                    return true;
                }
            });

            fileHolder.gifImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The gallery opens only when imageUrls contains the local path, and it starts
                    // at that path's index.
                    if (getImageUrls(ChatActivityAdapter.this).size() > 0 && getImageUrls(ChatActivityAdapter.this).contains(localUrl)) {
                        int position = 0;
                        if (!StringUtil.isEmpty(localUrl)) {
                            position = getImageUrls(ChatActivityAdapter.this).indexOf(localUrl);
                        } else {
                            position = getImageUrls(ChatActivityAdapter.this).indexOf(fileMessageBody.getRemoteUrl());
                        }


                        List<PhotoPreviewEntity> realImages = new ArrayList<>();
                        for (int i = 0; i < getImageUrls(ChatActivityAdapter.this).size(); i++) {
                            PhotoPreviewEntity newPhoto = new PhotoPreviewEntity();
                            newPhoto.src = (String) getImageUrls(ChatActivityAdapter.this).get(i);
                            realImages.add(newPhoto);
                        }

                        if (realImages.size() > 0) {
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext(ChatActivityAdapter.this), realImages, position, true);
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
                        com.hyphenate.util.FileUtils.openFile(file, (Activity) getContext(ChatActivityAdapter.this));
                    } else {
                        getContext(ChatActivityAdapter.this).startActivity(new Intent(getContext(ChatActivityAdapter.this), ShowNormalFileActivity.class).putExtra("msgbody", fileMessageBody));
                    }

                }
            });
            fileHolder.fileContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, fileHolder.fileContainer, null, 2, position);
                    return true;
                }
            });

        }


        // SUCCESS hides the spinner, FAIL shows the retry icon, and any other state shows the
        // spinner. The percentage is never made visible here.
        switch (message.status()) {
            case SUCCESS:
                fileHolder.progress.setVisibility(View.GONE);
                fileHolder.percentage.setVisibility(View.INVISIBLE);
                fileHolder.msgStatus.setVisibility(View.INVISIBLE);
                break;
            case FAIL:
                fileHolder.progress.setVisibility(View.GONE);
                fileHolder.percentage.setVisibility(View.INVISIBLE);
                fileHolder.msgStatus.setVisibility(View.VISIBLE);
                fileHolder.msgStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callShowResendDialog(ChatActivityAdapter.this, message, position);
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
     * Binds view type 23, a received card from the "card" ext: icon, title, desc, right text,
     * optional bottom text, and a buy button when type is 1.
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
                // When imType is 1 the card is read from the EMMessage attributes. Otherwise it
                // comes from the QfMessage ext.
                if (ImConfig.imType == 1) {
                    giftAttribute = message.getJSONObjectAttribute("card");
                } else {
                    giftAttribute = qfMessage.getJsonObjectExt("card");
                }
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
            // The icon is loaded even when empty, with gray as placeholder and failure. Title,
            // desc and right text are written as read, or empty when missing.
            ImageLoader.INSTANCE.loadUrl(giftHolder.receivePictureImage, icon, ImageOptions.newBuilder().setPlaceholderColor(R.color.color_c3c3c3).setFailureColor(R.color.color_c3c3c3).build());
            giftHolder.giftNameText.setText(title);
            giftHolder.giftHotText.setText(desc);
            giftHolder.giftValueText.setText(right);
            // The bottom text and its divider show only when bottom text exists.
            if (!TextUtils.isEmpty(bottom)) {
                giftHolder.detailText.setVisibility(View.VISIBLE);
                giftHolder.detailText.setText(bottom);
                giftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                giftHolder.detailText.setVisibility(View.GONE);
                giftHolder.detailLine.setVisibility(View.GONE);
            }

            String finalUrl = url;
            giftHolder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(getContext(ChatActivityAdapter.this), finalUrl, false);
                }
            });
            // Card type 1 shows the buy button, which opens the chat screen's gift entry through
            // onBuyGiftClick.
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

    /**
     * Binds view type 24, the sent card. It reads the same fields as the received one but has no
     * buy button.
     */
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

                JSONObject jsonObject = null;
                // 获取卡片内容
                if (ImConfig.imType == 1) {
                    jsonObject = message.getJSONObjectAttribute("card");
                } else {
                    jsonObject = qfMessage.getJsonObjectExt("card");
                }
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
            if (!TextUtils.isEmpty(bottom)) {
                chatHolder.sendMoreText.setVisibility(View.VISIBLE);
                chatHolder.detailLine.setVisibility(View.VISIBLE);
                chatHolder.sendMoreText.setText(bottom);
            } else {
                chatHolder.sendMoreText.setVisibility(View.GONE);
                chatHolder.detailLine.setVisibility(View.GONE);
            }
            final String cardUrl = url;
            chatHolder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(getContext(ChatActivityAdapter.this), cardUrl, false);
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
        // Binds view type 20, a received greeting. The sayHi ext supplies age, distance, height,
        // picture and message. A missing key makes getString throw JSONException, which the outer
        // catch prints, leaving the rest of the row unbound.
        ReceivedPictureHolder sayHiSentHolder = (ReceivedPictureHolder) holder;
        try {
            formatTimestampByVersion(sayHiSentHolder.timestamp, position);

            bindAvatarAndActions(message, qfMessage, sayHiSentHolder.userHead);

            // A HyphenateException while reading the attribute is ignored and leaves jsonObject
            // null, so every field stays empty.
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
            int placeholderResId = R.mipmap.icon_pai_friend_failure;
            // The picture URL goes through ImageUrlUtils.formatImageUrl. A failed load shows
            // icon_pai_friend_failure.
            ImageLoader.INSTANCE.load(sayHiSentHolder.pictureImage, ImageUrlUtils.formatImageUrl(image), ImageOptions.builder().placeholderDrawable(transparentDrawable).errorImage(placeholderResId).build());
            // Cover and avatar both open the conversation partner's profile. The cover also adds
            // enter_type "enter_jiayou".
            sayHiSentHolder.cover.setOnClickListener(new View.OnClickListener() { //封面点击事件
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(getUserId(ChatActivityAdapter.this)));
                        intent.putExtra("enter_type", "enter_jiayou");
                        getContext(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiSentHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", getUserId(ChatActivityAdapter.this) + "");
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // The row position is kept as the progress bar's tag.
            sayHiSentHolder.progress.setTag(position);
            sayHiSentHolder.age.setText(age);
            sayHiSentHolder.distance.setText(distance);
            sayHiSentHolder.height.setText(height);
            sayHiSentHolder.content.setText(msg);
            // The divider between height and distance shows only when both are non-empty.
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
     * Hyphenate-only wrapper. In Qf mode updateSenderName, given no QfMessage, leaves the name
     * view unchanged.
     */
    private void showSenderName(EMMessage message, TextView senderName) {
        updateSenderName(message, null, senderName);
    }

    /**
     * Binds view type 21, the sent greeting. It matches the received row but uses the signed-in
     * user's avatar and profile for every tap.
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
            AvatarHelper.INSTANCE.load(sayHiSentHolder.userHead, Uri.parse(avatarUrl + ""));
            // The picture URL is formatted the same way as on the received greeting.
            int placeholderResId = R.mipmap.icon_pai_friend_failure;
            ImageLoader.INSTANCE.load(sayHiSentHolder.pictureImage, ImageUrlUtils.formatImageUrl(image), ImageOptions.builder().placeholderDrawable(transparentDrawable).errorImage(placeholderResId).build());
            sayHiSentHolder.cover.setOnClickListener(new View.OnClickListener() { //封面点击事件
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        getContext(ChatActivityAdapter.this).startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sayHiSentHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserSession.getInstance().getUid()));
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });
            // "0岁" (age 0) hides the age and its divider. Any other value shows them again, which
            // matters for recycled rows.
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

    /**
     * Single chats hide the sender name. Other chats show the from attribute or the from_nickname
     * ext. A Qf call with a null message changes nothing.
     */
    private void updateSenderName(EMMessage message, QfMessage qfMessage, TextView senderName) {
        if (ImConfig.imType == 1) {
            if (message.getChatType() == EMMessage.ChatType.Chat) { //单聊不显示昵称
                senderName.setVisibility(View.GONE);
            } else { //其他会话显示发送者昵称
                senderName.setVisibility(View.VISIBLE);
                senderName.setText(message.getStringAttribute("from", ""));
            }
        } else {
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
            // Binds view type 22, a group hint line showing only the message text.
            GroupNoticeSimpleViewHolder groupNoticeSimpleViewHolder = (GroupNoticeSimpleViewHolder) holder;
            formatTimestampByVersion(groupNoticeSimpleViewHolder.timeText, position);
            String text = "";
            if (ImConfig.imType == 1) {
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
     * Read receipts are on when the app config's read-ack switch is 1.
     */
    private boolean isReceiptEnabled() {
        return AppConfig.getInstance().getReadAckSwitch() == 1;
    }

    private void updateAckStatus(@Nullable TextView ackView, @Nullable TextView deliveredView, EMMessage message) {
        // Only GroupChat is left out here. Chat rooms follow the acked flag like single chats.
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
        // Hyphenate send state for the generic spinner and retry views. Rows of received messages
        // are left as they are.
        final EMMessage message = getEMMessage(position);
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.status()) {
                case SUCCESS:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.GONE);
                    break;
                // FAIL shows the retry icon, which opens the resend dialog for this message.
                case FAIL:
                    progressBar.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);

                    // 绑定重发按钮点击事件
                    statusIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 重发消息
                            callShowResendDialog(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
                // CREATE and INPROGRESS fall here and show the spinner.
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
        // Builds the gallery from the current mode's URL list and opens
        // PhotoSeeAndSaveChatActivity at the tapped image.
        List<PhotoPreviewEntity> imageList = new ArrayList<>(); // 图片路径列表
        int currentIndex = 0; // 当前图片索引

        // 本地消息分支
        if (ImConfig.imType == 1) {
            // Hyphenate mode finds the start by indexOf(imageUrl). A URL that the refresh did not
            // store opens nothing.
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
            // Qf mode uses the imagePosition stored by the last refresh. A negative position opens
            // nothing.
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
        // Hyphenate timestamp rule. The first row always shows its time. A later row shows it only
        // when TimeUtils.isWithinInterval says it is not close to the previous message's time.
        EMMessage message = getEMMessage(position);
        final long timestampMillis = message.getMsgTime();
        if (position == 0) {
            timestamp.setText(DateUtils.format(new Date(timestampMillis)));// 设置时间
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // 与上一条消息时间相近时不显示时间
            EMMessage prevMessage = getEMMessage(position - 1);
            if (prevMessage != null && TimeUtils.isWithinInterval(timestampMillis, prevMessage.getMsgTime())) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(DateUtils.format(new Date(message.getMsgTime())));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forwards keyword text to the AddressCallback when one is set.
     */
    private void notifyTextSelected(String content) {
        if (actionListener != null) {
            actionListener.onAddress(content);
        }
    }

    /**
     * Holder for view type 22.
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
    /**
     * Transparent placeholder for Hyphenate-mode pictures; Qf mode uses grayDrawable.
     */
    private final ColorDrawable cdw = new ColorDrawable(Color.parseColor("#00000000"));

    /**
     * Binds view type 39. showData is parsed as a KeyWordReplyEntity list and fed to the nested
     * keyword adapter, whose item taps report the item name through notifyTextSelected.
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
            // An empty or missing list leaves the nested adapter's earlier data and listener in
            // place.
            holder1.keywordAdapter.setData(keyWordReplyEntityList);
            holder1.keywordAdapter.setOnItemClickListener(name -> {
                notifyTextSelected(name);
            });
        }
    }

    /**
     * Sends the Hyphenate read ack when a received row binds. It returns at once for a null
     * message, as in Qf mode, and likewise for messages already acked, group and room chats, and
     * voice-call rows.
     */
    private void sendReadAck(EMMessage message) {
        if (AppConfig.getInstance().getReadAckSwitch() == 1 && message != null && !message.isAcked()
                && !(message.getChatType() == EMMessage.ChatType.GroupChat)
                && !(message.getChatType() == EMMessage.ChatType.ChatRoom)
                && !message.getBooleanAttribute("is_voice_call", false)) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                LogUtil.print("标记已读内容" + message.getBody().toString() + "msgId--->" + message.getMsgId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void reportMessageRead(QfMessage message) {
        // Qf read report: only single chats (chat_type 1) whose status is not already 2, the value
        // bindSendStatus shows as read.
        if (message != null && message.getStatus() != 2 && message.getChat_type() == 1) {
            QfMessageHelper.INSTANCE.reportRead(message);
        }
    }

    /**
     * Generic spinner and retry views, by mode: the Hyphenate status or the Qf send_status.
     */
    private void bindSendProgress(int position, ProgressBar sendingProgress, ImageView statusIcon) {
        if (ImConfig.imType == 1) {
            updateSendStatus(position, sendingProgress, statusIcon);
        } else {
            updateSendProgress(position, sendingProgress, statusIcon);
        }
    }

    /**
     * Binds view type 34, a local classify prompt from classify_temp. Its send button posts
     * SendClassifyEvent on the app bus.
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
                        // isFastDoubleClick drops a second tap in quick succession, so one tap
                        // posts one event.
                        if (!ClickUtil.isFastDoubleClick()) {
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
     * VIEW_TYPE_RECEIVED_IMAGE is a normal image message. Any other view type bound here reads
     * showData as a ServicePushImageEntity and uses its icon as both thumbnail and full image.
     * Any exception is printed and swallowed, which can leave the holder partly bound.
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
            // The row position is kept as the progress bar's tag.
            holder1.progressBar.setTag(position);
            // View type 3 is a plain image message. The only other type bound here is 36.
            if (getItemViewType(position) == VIEW_TYPE_RECEIVED_IMAGE) {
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
                    // A Qf image without a cover uses its full URL as the thumbnail.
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
            ImageSize imageSize = new ImageSize();
            imageSize.width = width;
            imageSize.height = height;
            // computeImageSize fits the reported size into the bubble bounds, treating 0 as
            // baseWidth.
            imageSize = computeImageSize(imageSize);
            RelativeLayout.LayoutParams pictureParam = new RelativeLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);

            holder1.pictureImage.setLayoutParams(pictureParam);
            Uri uri = Uri.parse("" + thumbnail);
            ImageLoader.INSTANCE.loadUri(holder1.pictureImage, uri, ImageOptions.Companion.builder().placeholder(ImConfig.imType == 1 ? cdw : grayDrawable).error(R.color.color_c3c3c3).build());
            String finalUrl = url;
            holder1.pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping passes the full-size URL, not the thumbnail, to callOpenImagePreview.
                    callOpenImagePreview(ChatActivityAdapter.this, finalUrl, qfMessage);
                }
            });
            // A long press passes the full URL with source 3, so the popup's save button can store
            // the image.
            holder1.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtil.e("setOnLongClickListener", "iv_receive_Picture");
                    showLongClickMenu(ChatActivityAdapter.this, holder1.pictureImage, Uri.parse(finalUrl), 3, position);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds view type 5, a received location: the address text, and a tap that opens the map at
     * the coordinates.
     */
    private void bindReceivedLocation(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        ReceivedLocationViewHolder holder1 = (ReceivedLocationViewHolder) holder;
        formatTimestampByVersion(holder1.timeText, position);
        bindAvatarAndActions(message, qfMessage, holder1.avatar);
        updateSenderName(message, qfMessage, holder1.receiveNameText);
        String address = "";
        double longitude = 0;
        double latitude = 0;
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
        // Both modes wrap the coordinates in a Hyphenate LatLng for the click listener.
        LatLng loc = new LatLng(latitude, longitude);
        holder1.locationLayout.setOnClickListener(new MapLocationClickListener(loc, address));
        holder1.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongClickMenu(ChatActivityAdapter.this, holder1.locationText, null, 2, position);
                return true;
            }
        });
    }

    /**
     * Binds view type 4, a sent location, with receipts and send state.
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
     * Opens the map service at a location. A fast double tap is ignored, latitude and longitude go
     * in as strings, and the result callback does nothing.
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
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            MapService.getInstance().openLocation(
                    getContext(ChatActivityAdapter.this), latLng.latitude + "", latLng.longitude + "", address, true, new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });

        }
    }


    /**
     * Binds view type 2, a sent picture. If the local file exists, the view is sized from its
     * decoded bounds and loads that file. Otherwise Glide loads the thumbnail. Upload progress is
     * then wired by mode.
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
            // The local path is getLocalUrl in Hyphenate mode and local_path in Qf mode.
            if (filePath != null && new File(filePath).exists()) {
                LogUtil.e("图片", "文件存在");
                //判断图片缩放
                // 获取这个图片的宽和高
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the dimensions, without allocating pixels.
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
                    // If the file cannot be decoded, the view gets 200 by 200 pixels.
                    imageSize.width = 200;
                    imageSize.height = 200;
                }
                // The picture is aligned to the right side of its layout.
                holder1.pictureLayout.setGravity(Gravity.RIGHT);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                holder1.pictureImage.setLayoutParams(layoutParam);
                // FileUriHelper.getUri turns the path into the URI the image loader reads.
                Uri uri = FileUriHelper.getUri(context, filePath);
                ImageLoader.INSTANCE.loadUri(holder1.pictureImage, uri, ImageOptions.Companion.builder().error(R.color.color_c3c3c3).placeholder(ImConfig.imType == 1 ? cdw : grayDrawable).build());
                String finalFilePath = filePath;
                // The tap passes the local path, which is also what the Hyphenate refresh stores
                // for a sent image whose file exists.
                holder1.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callOpenImagePreview(ChatActivityAdapter.this, finalFilePath, qfMessage);
                    }
                });
                //状态
                bindSenderInfo(holder1.ackText, holder1.deliveredText, message, qfMessage);
            } else {

                //下载图片
                if (ImConfig.imType == 1) {
                    // No local file: the remote URL is kept for preview and the thumbnail for
                    // display. Qf falls back to the full URL when there is no cover.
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
                // Hyphenate mode starts at 200 by 200 pixels and resizes once Glide reports the
                // drawable size. Qf mode sizes from the stored width and height.
                if (ImConfig.imType == 1) {
                    layoutParam = new LinearLayout.LayoutParams(200, 200);
                    holder1.pictureImage.setLayoutParams(layoutParam);
                } else {
                    ImageSize imageSize = new ImageSize();
                    imageSize.width = qfImage.getWidth();
                    imageSize.height = qfImage.getHeight();
                    // The return value is ignored because computeImageSize changes imageSize
                    // itself.
                    computeImageSize(imageSize);
                    layoutParam = new LinearLayout.LayoutParams((int) imageSize.width, (int) imageSize.height);
                    holder1.pictureImage.setLayoutParams(layoutParam);
                }
                Uri uri = Uri.parse(thumbnailUrl);
                // Glide loads the thumbnail centre-cropped into the view's current size, with the
                // mode's placeholder.
                Glide.with(holder1.pictureImage)
                        .load(uri)
                        .placeholder(ImConfig.imType == 1 ? cdw : grayDrawable)
                        .centerCrop()
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(@Nullable Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (ImConfig.imType == 1) {
                                    if (resource == null) {
                                        return false;
                                    }
                                    // Once Glide delivers the drawable, its intrinsic size resizes
                                    // the view in Hyphenate mode.
                                    if (resource.getIntrinsicWidth() > 0 && resource.getIntrinsicHeight() > 0) {
                                        ImageSize resourceSize = new ImageSize();
                                        resourceSize.width = resource.getIntrinsicWidth();
                                        resourceSize.height = resource.getIntrinsicHeight();
                                        computeImageSize(resourceSize);
                                        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams((int) resourceSize.width, (int) resourceSize.height);

                                        holder1.pictureImage.setLayoutParams(layoutParam);
                                    }
                                }
                                // Receipt views are refreshed after the image loads.
                                callBindSenderInfo(ChatActivityAdapter.this, holder1.ackText, holder1.deliveredText, message, qfMessage);
                                // Returning false lets Glide set the drawable itself.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder1.pictureImage);

                // Without a local file, the tap previews the remote URL.
                String finalRemotePath = remotePath;
                holder1.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callOpenImagePreview(ChatActivityAdapter.this, finalRemotePath, qfMessage);
                    }
                });
            }
            holder1.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, holder1.pictureImage, null, 2, position);
                    return true;
                }
            });

            bindSendProgress(position, holder1.sendingProgress, holder1.statusIcon);
            //IM互动和QF发送状态控件展示逻辑不同
            if (ImConfig.imType == 1) {
                // An INPROGRESS Hyphenate upload shows 0% and gets a status callback. The callback
                // moves the percentage, hides it on success and shows the retry icon on error.
                if (message.status() == EMMessage.Status.INPROGRESS) {
                    holder1.percentageText.setVisibility(View.VISIBLE);
                    holder1.percentageText.setText("0%");
                    String finalFilePath1 = filePath;
                    message.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // An image upload success calls ChatActivity.synMsg without checking
                            // syncPending. This callback runs on the SDK's thread.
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
                                    holder1.statusIcon.setVisibility(View.VISIBLE);
                                }
                            });
                            // Upload errors are logged through ChatActivity.saveLog with the
                            // message type, local path, code and error text.
                            ChatActivity.saveLog(message.getType(), finalFilePath1, code, error);
                        }
                    });
                } else {
                    holder1.percentageText.setVisibility(View.GONE);
                }
            } else {
                // Qf images still uploading (send_status 1) get the same percentage handling
                // through the send listener.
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
     * Holder for view type 5.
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

    /**
     * Holder for view types 3 and 36.
     */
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
     * Equal to avatarUrl; both are set in the constructor.
     */
    private final String myAvatarUrl;

    /**
     * Binds view type 38, a mixed push. showData is a JSON array whose first entry fills the top
     * image and title; a tap on either jumps to that entry's direct URL.
     */
    private void bindMixedMessage(RecyclerView.ViewHolder viewHolder, final int position, final EMMessage mMsg, final QfMessage message) {
        MixedHolder mixedHolder = (MixedHolder) viewHolder;

        String showData = "";

        // type 1: the message is a Hyphenate EMMessage
        if (ImConfig.imType == 1) {
            showData = (String) mMsg.ext().get("showData");
        } else {
            showData = message.getStringExt("showData");
        }

        List<ServicePushMixedEntity> list = JSON.parseArray(showData, ServicePushMixedEntity.class);
        formatTimestampByVersion(mixedHolder.timestamp, position);
        // An empty array leaves the row as the recycled view had it, apart from the timestamp.
        if (list.size() > 0) {
            final ServicePushMixedEntity servicePushMixedEntity = list.get(0);
            AvatarHelper.INSTANCE.load(mixedHolder.topImage, servicePushMixedEntity.getIcon(), ImageOptions.newBuilder().
                    placeholder(R.color.color_c3c3c3).
                    error(R.color.color_c3c3c3).
                    circleCrop(true).
                    build());

            mixedHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(context, servicePushMixedEntity.getDirect(), false);
                }
            });
            // With one entry, the outer title shows and the nested list hides. With more, the
            // inner title shows and the entries from index 1 fill the nested list, so three
            // entries give a list of two.
            if (list.size() == 1) {
                mixedHolder.topInnerTitle.setVisibility(View.GONE);
                mixedHolder.topOuterTitle.setVisibility(View.VISIBLE);
                mixedHolder.topOuterTitle.setText(servicePushMixedEntity.getTitle());
                mixedHolder.topOuterTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.jump(context, servicePushMixedEntity.getDirect(), false);
                    }
                });
                mixedHolder.recyclerView.setVisibility(View.GONE);

            } else {
                mixedHolder.topOuterTitle.setVisibility(View.GONE);
                mixedHolder.topInnerTitle.setVisibility(View.VISIBLE);
                mixedHolder.topInnerTitle.setText(servicePushMixedEntity.getTitle());
                mixedHolder.recyclerView.setVisibility(View.VISIBLE);

                mixedHolder.getMixedAdapter().setData(list.subList(1, list.size()));
            }

        }

    }

    /**
     * Sets a failed Hyphenate message back to CREATE and sends it again. scrollToPosition then
     * reloads the list and seeks to the row.
     */
    private void resendMessage(EMMessage msg, int position) {
        msg.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(msg);
        scrollToPosition(position);
    }

    // Static accessors used by the inner classes.
    public static List getImageUrls(ChatActivityAdapter adapter) {
        return adapter.imageUrls;
    }

    /**
     * Binds view type 18, a received profile card: age, distance and height from the encounter
     * ext, plus both users' avatars.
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

                if (ImConfig.imType == 1) {
                    encounter = mMsg.getJSONObjectAttribute("encounter");
                } else {
                    encounter = message.getJsonObjectExt("encounter");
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

                if (ImConfig.imType == 1) {
                    avatarUrl = mMsg.getStringAttribute("theadimg");
                } else {
                    avatarUrl = message.getStringExt("from_avatar");
                }
            } catch (HyphenateException e) {
            }
            // The field avatarUrl is used for myHeader. The local avatarUrl, read from the
            // message, is used for heHeader and userHead.
            ImageLoader.INSTANCE.display(profileHolder.myHeader, Uri.parse(this.avatarUrl + ""));
            ImageLoader.INSTANCE.display(profileHolder.heHeader, Uri.parse(avatarUrl + ""));
            ImageLoader.INSTANCE.display(profileHolder.userHead, Uri.parse(avatarUrl + ""));
            // Avatar and cover open chatUserId's profile. The cover also adds enter_type
            // "enter_jiayou".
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
            // "0岁" (age 0) hides the age and its divider.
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
     * Resends a Qf message. send_status becomes 1 first, so its row shows the spinner. Content
     * types 1 to 5 then go to the ImHelper.sender call this switch names, with the conversation
     * type. Other types only get the status change.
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
        // scrollToPosition reloads the list and then seeks to the resent row.
        scrollToPosition(position);
    }

    public static List getLocalImageUrls(ChatActivityAdapter adapter) {
        return adapter.localImageUrls;
    }

    /**
     * Binds view type 19, the sent profile card, with receipts and send state.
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
                if (ImConfig.imType == 1) {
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

                if (ImConfig.imType == 1) {
                    avatarUrl = mMsg.getStringAttribute("theadimg");
                } else {
                    avatarUrl = qfMessage.getStringExt("from_avatar");
                }
            } catch (HyphenateException e) {
            }

            // userHead and myHeader both show the signed-in user's avatar. heHeader shows the
            // avatar read from the message.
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
     * Status callback for an in-progress Hyphenate voice upload. Each event posts a list refresh
     * rather than touching a holder.
     */
    private void addStatusCallback(final EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onError(int code, String error) {
                postRefresh();
                // Voice upload errors are logged with the local file path.
                if (message.getType() == EMMessage.Type.VOICE) {
                    EMVoiceMessageBody mVoiceMessageBody = (EMVoiceMessageBody) message.getBody();
                    EMFileMessageBody mFileMessageBody = mVoiceMessageBody;
                    ChatActivity.saveLog(message.getType(), mFileMessageBody.getLocalUrl(), code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                // syncPending is set while progress arrives and cleared on success, after the
                // optional sync.
                setSyncPending(ChatActivityAdapter.this, true);
                postRefresh();
            }

            @Override
            public void onSuccess() {
                // On success the refresh is posted before the sync check.
                postRefresh();
                if (isSyncPending(ChatActivityAdapter.this)) {
                    ChatActivity.synMsg(message, ChatActivity.toUserUid, 0, null);
                }
                setSyncPending(ChatActivityAdapter.this, false);
            }
        });
    }

    /**
     * Forwarder used from Glide's listener in bindSentPicture.
     */
    public static void callBindSenderInfo(ChatActivityAdapter adapter, TextView ackView, TextView deliveredView, EMMessage message,
            QfMessage qfMessage) {
        adapter.bindSenderInfo(ackView, deliveredView, message, qfMessage);
    }

    /**
     * Read receipts show only when read acks are on, chat_type is 1 and the message was sent
     * (send_status 2). Status 2 shows "ack"; any other status shows "delivered".
     */
    private void bindSendStatus(TextView ack, TextView delivered, QfMessage message) {
        if (AppConfig.get().getReadAckSwitch() == 1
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
            if (ack != null) {
                ack.setVisibility(View.INVISIBLE);
            }
            if (delivered != null) {
                delivered.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Widens the voice bubble with its length. It is 60dp up to 2 s, then 60dp plus 2dp per second
     * up to 60 s, and 180dp beyond. For example, 10 s gives 80dp and 60 s gives 180dp, the same as
     * the cap.
     */
    private void adjustBubbleWidth(int messageLength, RelativeLayout viewRelativeLayout) {
        RelativeLayout.LayoutParams textRelativeLayoutParams = (RelativeLayout.LayoutParams) viewRelativeLayout.getLayoutParams();
        int minWidth = DensityUtil.dip2px(context, 60.0f);

        int fontWidth = DensityUtil.dip2px(context, 2.0f);
        int rulerValue = 2;
        if (messageLength > rulerValue) {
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
     * Qf send state for the generic spinner and retry views. Only sent messages (direct 1) are
     * touched.
     */
    private void updateSendProgress(int position, ProgressBar progress, ImageView msgStatus) {
        final QfMessage message = messages.get(position);
        if (1 == message.getDirect()) {
            switch (message.getSend_status()) {
                // send_status 2 hides both views, 3 shows the retry icon, and any other value
                // shows the spinner.
                default:
                    progress.setVisibility(View.VISIBLE);
                    msgStatus.setVisibility(View.GONE);
                    break;
                case 2:
                    progress.setVisibility(View.GONE);
                    msgStatus.setVisibility(View.GONE);
                    break;
                // The retry icon opens the Qf resend dialog for this message and position.
                case 3:
                    progress.setVisibility(View.GONE);
                    msgStatus.setVisibility(View.VISIBLE);
                    msgStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callShowQfResendDialog(ChatActivityAdapter.this, message, position);
                        }
                    });
                    break;
            }
        }
    }

    public static void callReportMessageRead(ChatActivityAdapter adapter, QfMessage message) {
        adapter.reportMessageRead(message);
    }

    private void formatTimestampLegacy(TextView mTimestamp, int position) {
        // Qf timestamp rule, the same as formatTimestamp but using send_time from messages.
        long mTime = messages.get(position).getSend_time();
        if (position == 0) {
            mTimestamp.setText(DateUtils.format(new Date(mTime)));
            mTimestamp.setVisibility(View.VISIBLE);
        } else {
            QfMessage prevMessage = messages.get(position - 1);
            if (prevMessage != null && TimeUtils.isWithinInterval(mTime, prevMessage.getSend_time())) {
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
     * Outgoing recalls show the local "send_recall" string, incoming ones "receive_recall": a
     * recalled message keeps no content.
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
            content = context.getString(R.string.receive_recall);
            recallHolder.recallView.setText(content);
        }
    }

    public static String getChatUserId(ChatActivityAdapter adapter) {
        return adapter.chatUserId;
    }

    /**
     * The uid of the user this chat is with (the conversation id of a single chat).
     */
    public static String getUserId(ChatActivityAdapter adapter) {
        return adapter.userId;
    }

    /**
     * The buy button of a received gift card opens the chat screen's gift entry, as its "礼物" option does.
     */
    public static void onBuyGiftClick(ChatActivityAdapter adapter) {
        if (adapter.activity instanceof ChatActivity) {
            ((ChatActivity) adapter.activity).onOptionClick("礼物");
        }
    }

    /**
     * Binds view type 27, a system hint. A sys_msg ext replaces the body text and gives a type: 0
     * shows no icon, 1 the red-packet icon. Entries of the redirct array become link spans. Any
     * exception is swallowed.
     */
    private void bindGroupNotice(RecyclerView.ViewHolder viewHolder, final int position, EMMessage mMsg, QfMessage qfMessage) {
        try {
            GroupNoticeViewHolder holder = (GroupNoticeViewHolder) viewHolder;

            formatTimestampByVersion(holder.timeText, position);
            int sysMsgType = 0;
            String text = "";
            if (ImConfig.imType == 1) {
                EMTextMessageBody textMessageBody = (EMTextMessageBody) mMsg.getBody();
                text = textMessageBody.getMessage();
            } else {
                text = qfMessage.getContent();
            }

            try {
                if (ImConfig.imType == 1) {
                    if (mMsg.ext().containsKey("sys_msg")) {
                        JSONObject jsonObj = mMsg.getJSONObjectAttribute("sys_msg");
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

            if (sysMsgType == 0) {
                holder.groupNoticeText.setCompoundDrawables(null, null, null, null);
            } else if (sysMsgType == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_chat_red_packet);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.groupNoticeText.setCompoundDrawables(drawable, null, null, null);
                // The padding is 14 raw pixels, not dp.
                holder.groupNoticeText.setCompoundDrawablePadding(14);
            }

            // SmileUtils.getSmiledText builds the span text, with color_15bfff for links.
            SpannableStringBuilder span = SmileUtils.getSmiledText(context, text, holder.groupNoticeText, R.color.color_15bfff);

            JSONArray array = null;
            if (ImConfig.imType == 1) {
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

            // Each redirct entry links its name text to its URL inside the same span.
            if (array != null) {
                List<ChatAdminDirectEntity> list = JSON.parseArray(array.toString(), ChatAdminDirectEntity.class);
                for (ChatAdminDirectEntity entity : list) {
                    StringUtils.applyRedirectLink(context, holder.groupNoticeText, span, entity.getRedirect_name(), entity.getRedirct_url(), R.color.color_15bfff);
                }
            }
            // The span is set last, so it already holds the link spans.
            holder.groupNoticeText.setText(span);
        } catch (Exception e) {
        }
    }

    /**
     * Forwarder for notifyRefresh.
     */
    public static void callNotifyRefresh(ChatActivityAdapter adapter) {
        adapter.notifyRefresh();
    }

    /**
     * Holder for view type 27.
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
     * Holder for view type 40, the Qf recall line.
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
    private static final int DEFAULT_WIDTH = 3;
    /**
     * Holder for view type 28, a received share card.
     */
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

    /**
     * Holder for view type 25, a received red packet.
     */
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
     * Binds view type 25. The red_packet ext gives the message and a status. Status 2, 3 and 4
     * show claimed, all claimed and expired on the faded background; any other value shows "view
     * red packet" on the full colour.
     */
    private void bindRedPacketReceive(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            ReceivedRedPacketViewHolder holditem = (ReceivedRedPacketViewHolder) holder;
            formatTimestampByVersion(holditem.timeText, position);
            bindAvatarAndActions(message, qfMessage, holditem.avatar);
            updateSenderName(message, qfMessage, holditem.receiveName);
            String messageExt = "";
            int status = 0;
            if (ImConfig.imType == 1) {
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
                // Qf mode reads red_packet with fastjson.
                com.alibaba.fastjson.JSONObject jsonObject = qfMessage.getFastJsonObjectExt("red_packet");
                messageExt = jsonObject.getString("red_packet_msg");
                if (jsonObject.containsKey("red_packet_status")) {
                    status = jsonObject.getIntValue("red_packet_status");
                }
            }
            holditem.messageText.setText(messageExt);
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
            // A tap opens the red packet through submitRedPacketRecord.
            holditem.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatActivityAdapter.callSubmitRedPacketRecord(ChatActivityAdapter.this, message, qfMessage);
                }
            });
            holditem.picRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Source 5 hides the popup's first button, leaving delete.
                    ChatActivityAdapter.showLongClickMenu(ChatActivityAdapter.this, holditem.picRow, null, 5, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void callSubmitRedPacketRecord(ChatActivityAdapter adapter, EMMessage message, QfMessage qfMessage) {
        adapter.submitRedPacketRecord(message, qfMessage);
    }

    /**
     * Binds view type 26, the sent red packet, with the same status labels. If the red_packet ext
     * is missing, the bind ends in the outer catch.
     */
    private void bindRedPacketSend(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentPacketViewHolder holditem = (SentPacketViewHolder) holder;
            formatTimestampByVersion(holditem.timeText, position);
            bindAvatarWithProfileLink(holditem.avatar);
            bindSendProgress(position, holditem.sendingProgress, holditem.statusIcon);
            String messageExt = "";
            int status = 0;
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
                    ChatActivityAdapter.callSubmitRedPacketRecord(ChatActivityAdapter.this, message, qfMessage);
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

    /**
     * Sends what 2 to the screen's handler, not to updateHandler.
     */
    private void notifyRefresh() {
        handler.sendEmptyMessage(2);
    }

    public static Custom2btnDialog getConfirmDialog(ChatActivityAdapter adapter) {
        return adapter.confirmDialog;
    }

    /**
     * Loads the signed-in user's avatar and makes a tap open that user's profile. Sent rows use
     * this.
     */
    private void bindAvatarWithProfileLink(ImageView imageView) {
        AvatarHelper.INSTANCE.load(imageView, Uri.parse("" + avatarUrl));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivityAdapter.getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                ChatActivityAdapter.getContext(ChatActivityAdapter.this).startActivity(intent);
            }
        });
    }

    private void submitRedPacketRecord(EMMessage message, QfMessage qfMessage) {
        // what 4 goes to the screen's handler before the fast-click check, so it is sent even for
        // a tap that is then dropped.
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
            // Without a red_packet ext nothing opens.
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
            // The entity's message id is the Hyphenate msgId or the QfMessage id.
            if (ImConfig.imType == 1) {
                entity.setEmMessageId(message.getMsgId());
            } else {
                entity.setEmMessageId(qfMessage.getId());

            }
            entity.setEid(eid);
            // Single chats (Hyphenate Chat, Qf chat_type 1) get the chat target type, others the
            // group type. For a message this user sent, the owner is the signed-in user. For a
            // received one it is ChatActivity.toUserUid in a single chat and the message's sender
            // fields in a group.
            if ((ImConfig.imType == 1 && message.getChatType() == EMMessage.ChatType.Chat) || (ImConfig.imType != 1 && qfMessage.getChat_type() == 1)) {
                entity.setTargetType(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
                if ((ImConfig.imType == 1 && message.direct() == EMMessage.Direct.SEND) || (ImConfig.imType != 1 && qfMessage.getDirect() == 1)) {
                    entity.setUid(UserSession.getInstance().getUid());
                    entity.setUserName(UserSession.getInstance().getUserName());
                    entity.setUserAvatar(avatarUrl);
                } else {
                    // toUserUid must parse as an int. A NumberFormatException is caught below, and
                    // nothing opens.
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
                    // An empty fromid makes parseInt throw in the same way.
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

    public static void callResendMessage(ChatActivityAdapter adapter, EMMessage message, int position) {
        adapter.resendMessage(message, position);
    }

    /**
     * Binds view type 28. The shareInfo ext gives title, content, image and two jump targets.
     * Empty content shows "点击查看详情" (tap to see details), and an empty image shows the launcher
     * icon.
     */
    private void bindReceivedShareMessage(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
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
                        if (TextUtils.isEmpty(shareContent)) {
                            shareContent = "点击查看详情";
                        }
                        holditem.shareTitle.setText(shareTitle);
                        holditem.shareContent.setText(shareContent);
                        if (!TextUtils.isEmpty(shareImageUrl)) {
                            ImageLoader.INSTANCE.loadUrl(holditem.shareImage, shareImageUrl, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.INSTANCE.loadResource(holditem.shareImage, R.mipmap.ic_launcher, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
                        }
                        String finalShareDirect = shareDirect;
                        String finalShareUrl = shareUrl;
                        holditem.picRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tap prefers shareDirect and falls back to shareURL.
                                JumpHelper.jump(ChatActivityAdapter.getContext(ChatActivityAdapter.this), TextUtils.isEmpty(finalShareDirect) ? finalShareUrl : finalShareDirect, false);

                            }
                        });
                    }
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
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

    /**
     * Holder for view type 30, a received user card.
     */
    public static class BusinessCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar, senderAvatarImage;
        public TextView timeText;

        public TextView receiveNameText, userNameText;
        public LinearLayout picRowLayout;
        public TextView messageText;

        public BusinessCardViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            this.timeText = (TextView) itemView.findViewById(R.id.timestamp);
            this.senderAvatarImage = (ImageView) itemView.findViewById(R.id.smv_avatar);
            this.receiveNameText = (TextView) itemView.findViewById(R.id.tv_receive_name);
            this.userNameText = (TextView) itemView.findViewById(R.id.tv_user_name);
            this.picRowLayout = (LinearLayout) itemView.findViewById(R.id.row_recv_pic);
            this.messageText = (TextView) itemView.findViewById(R.id.tv_msg);
        }

    }


    /**
     * 展示More弹窗
     *
     * @param view   点击控件view
     */
    private void showMessagePopup(final View view, Uri imageUri, int source, int messagePosition) {
        // Builds the long-press popup for the row at messagePosition. The first button depends on
        // source, recall appears only for Qf messages this user sent, and delete is always wired.
        EMMessage message = null;
        QfMessage qfMessage = null;
        if (ImConfig.imType == 1) {
            message = getEMMessage(messagePosition);
        } else {
            qfMessage = messages.get(messagePosition);
        }

        final EMMessage emMessage = message;
        final QfMessage qfmessage = qfMessage;

        View popupView = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);
        final TextView copyView = (TextView) popupView.findViewById(R.id.tv_copy);
        final TextView deleteView = (TextView) popupView.findViewById(R.id.tv_delete);
        final View dividerView = popupView.findViewById(R.id.divier);

        // The popup is focusable, and its transparent background plus outside touch let a tap
        // outside close it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The anchor's on-screen position places the popup.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        switch (source) {
            case 1:
                copyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager clipboardManager = getClipboardManager(ChatActivityAdapter.this);
                        if (clipboardManager != null) {
                            try {
                                if (ImConfig.imType == 1) {
                                    if (emMessage != null) {
                                        // Copy looks the message up again in the conversation by
                                        // id, marking it read, and copies its text body. In Qf
                                        // mode it copies getContent.
                                        EMTextMessageBody messageBody = (EMTextMessageBody) getConversation(ChatActivityAdapter.this).getMessage(emMessage.getMsgId(), true).getBody();
                                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, messageBody.getMessage() + ""));
                                        Toast.makeText(copyView.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if (qfmessage != null) {
                                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, qfmessage.getContent() + ""));
                                        Toast.makeText(copyView.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        popupWindow.dismiss();
                    }
                });
                break;
            // Source 2 and unknown sources turn the first button into cancel.
            case 2:
                copyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                    }
                });
                break;
            // Source 3 saves the image URI the row passed in.
            case 3:
                copyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                copyView.setText("保存");
                //保存图片
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        invokeOpenUri(ChatActivityAdapter.this, imageUri);
                        popupWindow.dismiss();
                    }
                });

                break;
            case 4:
                copyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                copyView.setText("保存");
                //保存视频
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        String remoteUrl;
                        String fileName;
                        if (ImConfig.imType == 1) {
                            EMVideoMessageBody videoMessageBody = (EMVideoMessageBody) emMessage.getBody();
                            remoteUrl = videoMessageBody.getRemoteUrl();
                            fileName = videoMessageBody.getFileName();
                        } else {
                            QfVideoMessageContent videoMessageBody = (QfVideoMessageContent) qfmessage.getContentObject();
                            remoteUrl = videoMessageBody.getUrl();
                            // Qf videos are named by the current time, so each save makes a new
                            // file. Hyphenate uses the body's file name, so saving the same video
                            // again stops at the exists check in handleLongClickAction.
                            fileName = "qf_im_video_" + System.currentTimeMillis();
                        }

                        invokeHandleMessageAction(ChatActivityAdapter.this, remoteUrl, fileName, messagePosition);
                    }
                });
                break;
            // Source 5 hides the first button and its divider.
            case 5:
                copyView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                break;
            default:
                copyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                copyView.setText("取消");
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        popupWindow.dismiss();
                    }
                });
        }

        View divider_recall = popupView.findViewById(R.id.divier_recall);
        TextView tv_recall = popupView.findViewById(R.id.tv_recall);
        if (ImConfig.imType == 1) {
            divider_recall.setVisibility(View.GONE);
            tv_recall.setVisibility(View.GONE);
        } else {
            // Qf messages this user sent can be recalled. Conversation type 1 uses recallMessage,
            // other types recallConversationMessage.
            if (qfmessage.getDirect() == 1) {
                divider_recall.setVisibility(View.VISIBLE);
                tv_recall.setVisibility(View.VISIBLE);
                tv_recall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type = getQfConversation(ChatActivityAdapter.this).getType();
                        if (type == 1) {
                            ImMessageManager.instance.recallMessage(qfmessage);
                        } else {
                            ImMessageManager.instance.recallConversationMessage(qfmessage);
                        }
                        popupWindow.dismiss();
                    }
                });
            } else {
                divider_recall.setVisibility(View.GONE);
                tv_recall.setVisibility(View.GONE);
            }
        }

        // Delete removes the message, queues a reload and then a seek to the last row.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ImConfig.imType == 1) {
                        if (emMessage != null) {
                            getConversation(ChatActivityAdapter.this).removeMessage(emMessage.getMsgId());
                        }
                    } else {
                        if (qfmessage != null) {
                            // Qf deletion removes index messagePosition from the list
                            // getMessageList returns and deletes the message in MessageDao. That
                            // list must therefore be in row order.
                            List<QfMessage> messageList = getQfConversation(ChatActivityAdapter.this).getMessageList();
                            messageList.remove(messagePosition);
                            MessageDao.deleteMessage(qfmessage);
                        }
                    }
                    updateHandler.sendEmptyMessage(MSG_NOTIFY_DATA_SET_CHANGED);
                    Message message = updateHandler.obtainMessage(MSG_SEEK_TO);
                    // arg1 is read from getItemCount before the queued reload has run.
                    message.arg1 = getItemCount() - 1;
                    updateHandler.sendMessage(message);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // getHeight returns the height given to the constructor, WRAP_CONTENT (-2), so the popup's
        // top lands 2 pixels below the anchor's top.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * Forwarder used by the Qf resend dialog.
     */
    public static void callSendQfMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.sendQfMessage(message, position);
    }

    /**
     * Binds view type 29, a sent share card, with receipts and send state.
     */
    private void bindSentShareMessage(RecyclerView.ViewHolder baseHolder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentShareViewHolder holder = (SentShareViewHolder) baseHolder;
            formatTimestampByVersion(holder.timeText, position);
            bindAvatarAndActions(message, qfMessage, holder.avatar);
            bindSenderInfo(holder.ackText, holder.deliveredText, message, qfMessage);
            bindSendProgress(position, holder.sendingProgress, holder.statusIcon);

            //分享解析
            try {
                JSONObject jsonObject = null;
                if (ImConfig.imType == 1) {
                    if (message.ext().containsKey("shareInfo")) {
                        jsonObject = message.getJSONObjectAttribute("shareInfo");
                    }
                } else {
                    if (qfMessage.containsKey("shareInfo")) {
                        jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                    }
                }
                if (jsonObject != null) {
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String shareContent = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                    String sc = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    String shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";

                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }

                    holder.shareTitleText.setText(shareTitle);
                    holder.shareContentText.setText(shareContent);

                    if (!TextUtils.isEmpty(sc)) {
                        ImageLoader.loadImage(holder.shareImage, sc, ImageOptions.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.loadResource(holder.shareImage, R.mipmap.ic_launcher, ImageOptions.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                    }


                    holder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpHelper.jump(getContext(ChatActivityAdapter.this), !TextUtils.isEmpty(shareDirect) ? shareDirect : shareUrl, false);
                        }
                    });
                }


            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Replaces the avatar tap set by bindAvatarAndActions: a sent share opens the
            // signed-in user's profile.
            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserSession.getInstance().getUid());
                    getContext(ChatActivityAdapter.this).startActivity(intent);
                }
            });


            holder.picRowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showLongClickMenu(ChatActivityAdapter.this, holder.picRowLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirm closes the dialog and resends the Hyphenate message at position; cancel only closes
     * it.
     */
    private void showResendDialog(EMMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                callResendMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    public static EMConversation getConversation(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    /**
     * Binds view type 30, a received user card from shareInfo. is_user missing or 1 labels it 个人名片
     * (personal card), other values 企业名片 (enterprise card). The tap jumps to shareDirect.
     */
    private void bindBusinessCardMessage(RecyclerView.ViewHolder baseHolder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            BusinessCardViewHolder holder = (BusinessCardViewHolder) baseHolder;
            formatTimestampByVersion(holder.timeText, position);
            bindAvatarAndActions(message, qfMessage, holder.avatar);
            updateSenderName(message, qfMessage, holder.receiveNameText);
            //分享解析
            try {
                boolean hasShareInfo;
                if (ImConfig.imType == 1) {
                    hasShareInfo = message.ext().containsKey("shareInfo");
                } else {
                    hasShareInfo = qfMessage.containsKey("shareInfo");
                }
                if (hasShareInfo) {
                    JSONObject jsonObject;
                    if (ImConfig.imType == 1) {
                        jsonObject = message.getJSONObjectAttribute("shareInfo");
                    } else {
                        jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                    }

                    if (jsonObject != null) {
                        String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String sc = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        int card = jsonObject.has("is_user") ? jsonObject.getInt("is_user") : 1;
                        if (card == 1) {
                            holder.messageText.setText("个人名片");
                        } else {
                            holder.messageText.setText("企业名片");
                        }
                        String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                        holder.userNameText.setText(shareTitle);

                        if (!TextUtils.isEmpty(sc)) {
                            ImageLoader.loadImage(holder.senderAvatarImage, sc, ImageOptions.newBuilder().errorColor(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
                        } else {
                            ImageLoader.loadResource(holder.senderAvatarImage, R.mipmap.ic_launcher, ImageOptions.newBuilder().errorColor(R.color.color_c3c3c3).placeholderColor(R.color.color_c3c3c3).build());
                        }


                        holder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                JumpHelper.jump(getContext(ChatActivityAdapter.this), shareDirect, false);
                            }
                        });
                    }

                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder.picRowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showLongClickMenu(ChatActivityAdapter.this, holder.picRowLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showResendDialog, but the confirm action resends a QfMessage through
     * callSendQfMessage.
     */
    private void showQfResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.showInfo("重发该消息？", "重发", "取消");
        confirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                callSendQfMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    public static int getSelectedPosition(ChatActivityAdapter adapter) {
        return adapter.selectedPosition;
    }


    /**
     * Binds view type 31, the sent user card, with the same shareInfo fields as the received one.
     */
    private void bindNameCardMessage(RecyclerView.ViewHolder baseHolder, int position, EMMessage message, QfMessage qfMessage) {
        try {
            SentGroupPicViewHolder holder = (SentGroupPicViewHolder) baseHolder;
            formatTimestampByVersion(holder.timeText, position);
            bindAvatarWithProfileLink(holder.avatar);
            bindSendProgress(position, holder.sendingProgress, holder.statusIcon);
            //分享解析
            try {
                boolean hasShareInfo;
                if (ImConfig.imType == 1) {
                    hasShareInfo = message.ext().containsKey("shareInfo");
                } else {
                    hasShareInfo = qfMessage.containsKey("shareInfo");
                }
                if (hasShareInfo) {
                    JSONObject jsonObject;
                    if (ImConfig.imType == 1) {
                        jsonObject = message.getJSONObjectAttribute("shareInfo");
                    } else {
                        jsonObject = qfMessage.getJsonObjectExt("shareInfo");
                    }
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String sc = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    int card = jsonObject.has("is_user") ? jsonObject.getInt("is_user") : 1;
                    if (card == 1) {
                        holder.messageText.setText("个人名片");
                    } else {
                        holder.messageText.setText("企业名片");
                    }
                    String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    holder.userNameText.setText(shareTitle);
                    if (!TextUtils.isEmpty(sc)) {
                        ImageLoader.loadImage(holder.senderAvatarImage, sc, ImageOptions.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.loadResource(holder.senderAvatarImage, R.mipmap.ic_launcher, ImageOptions.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                    }
                    holder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpHelper.jump(getContext(ChatActivityAdapter.this), shareDirect, false);
                        }
                    });
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.picRowLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showLongClickMenu(ChatActivityAdapter.this, holder.picRowLayout, null, 2, position);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdapterCallback getItemListener(ChatActivityAdapter adapter) {
        return adapter.callback;
    }
    private static final int ITEM_TYPE_TEXT = 0;
    private static final int ITEM_TYPE_3 = 3;
    private static final int ITEM_TYPE_14 = 14;
    private static final int ITEM_TYPE_30 = 30;
    private String toUid;
    private final List<String> messageIds = new ArrayList<>();
    private String userAvatar;
    private String userName;

    /**
     * Binds view type 37, a template push from showData: title, date, an optional settings list,
     * optional content and an optional detail link.
     */
    private void bindTemplateHolder(RecyclerView.ViewHolder holder, int position, EMMessage message, QfMessage qfMessage) {
        TemplateHolder templateHolder = (TemplateHolder) holder;
        formatTimestampByVersion(templateHolder.timestamp, position);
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
            // The content sits directly under the list area when the settings list is hidden, and
            // gets the template_content_margin_top dimension otherwise.
            if (templateHolder.recyclerView.getVisibility() == View.GONE) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = DensityUtil.dp2px(context, FeatureConfig.getDimension(com.pelmevex.app20757.R.dimen.template_content_margin_top));
            }
        } else {
            templateHolder.content.setVisibility(View.GONE);
        }

        // With a URL, the whole row jumps there. Without one, the listener is cleared so a
        // recycled row does not keep an old target.
        if (!TextUtils.isEmpty(servicePushTemplateEntity.getUrl())) {
            templateHolder.detailLayout.setVisibility(View.VISIBLE);
            templateHolder.divider.setVisibility(View.VISIBLE);
            templateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(getContext(ChatActivityAdapter.this), servicePushTemplateEntity.getUrl(), false);
                }
            });
        } else {
            templateHolder.detailLayout.setVisibility(View.GONE);
            templateHolder.divider.setVisibility(View.GONE);
            templateHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Saves an image by URI string through ImageDownloader and reports by toast. An error shows
     * the downloader's own message.
     */
    private void applyImageUri(Uri uri) {
        ImageDownloader.saveImage(uri.toString(), new ImageDownloader.SaveCallback() {
            @Override
            public void onError(String msg) {
                Toast.makeText(getContext(ChatActivityAdapter.this), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(getContext(ChatActivityAdapter.this), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Holder for view types 0 and 35.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView receiveName;
        public TextView contentText;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;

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

    public static void callShowQfResendDialog(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.showQfResendDialog(message, position);
    }

    /**
     * Binds view types 0 and 35. Type 0 reads the message text; type 35 reads
     * ServicePushTextEntity content from showData.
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
                if (getItemViewType(position) == 0) {
                    text = ((EMTextMessageBody) message.getBody()).getMessage();
                } else {
                    ServicePushTextEntity textEntity = JSON.parseObject((String) message.ext().get("showData"), ServicePushTextEntity.class);
                    text = textEntity.getContent();
                }
            }else {
                if (getItemViewType(position) == 0) {
                    // A Qf message whose content is not QfTextMessageContent keeps the empty text.
                    if (qfMessage.getContentObject() instanceof QfTextMessageContent) {
                        text = ((QfTextMessageContent) qfMessage.getContentObject()).getMessageText();
                    }
                } else {
                    ServicePushTextEntity pushTextEntity = JSON.parseObject(qfMessage.getStringExt("showData"), ServicePushTextEntity.class);
                    text = pushTextEntity.getContent();
                }
            }
            
            if (ImConfig.imType == 1) {
                // String.matches treats each resource string as a regular expression that must
                // match the whole text. A match swaps that string for the replace_chat_error text
                // and skips link colouring.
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
                    if (TextUtils.isEmpty(str)) {
                        str = "暂不支持此类型消息";
                    }
                    spannableStringBuilder = SmileUtils.getSmiledText(context, str);
                } else {
                    spannableStringBuilder = SmileUtils.getSmiledText(context, text, receiveTextViewHolder.contentText, R.color.color_15bfff);
                }
            }
            
            // Any failure while reading redirct is printed, and the text shows without the extra
            // links.
            try {
                JSONArray redirectMsg = null;
                if (ImConfig.imType == 1) {
                    redirectMsg = message.getJSONArrayAttribute("redirct");
                } else {
                    redirectMsg = qfMessage.getJsonArrayExt("redirct");
                }
                if (redirectMsg != null) {
                    List<ChatAdminDirectEntity> list = JSON.parseArray(redirectMsg.toString(), ChatAdminDirectEntity.class);
                    for (ChatAdminDirectEntity entity : list) {
                        StringUtils.addLinkSpan(context, receiveTextViewHolder.contentText, spannableStringBuilder, entity.getRedirect_name(),
                                entity.getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception redirectError) {
                redirectError.printStackTrace();
            }
            
            receiveTextViewHolder.contentText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod makes the clickable spans respond to taps.
            receiveTextViewHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            // Source 1 gives the popup a copy button.
            receiveTextViewHolder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showLongClickMenu(ChatActivityAdapter.this, receiveTextViewHolder.contentText, null, 1, position);
                    return true;
                }
            });
        } catch (Exception bindError) {
            bindError.printStackTrace();
        }
    }

    public static ClipboardManager getClipboardManager(ChatActivityAdapter chatActivityAdapter) {
        return chatActivityAdapter.clipboardManager;
    }

    /**
     * Holder for view type 1, the sent text row.
     */
    public static class SendTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView contentText;
        public ImageView sendFailIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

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

    /**
     * Binds view type 1. It uses the same placeholder checks and admin-command text as the
     * received row, but colours links color_b0edff instead of color_15bfff.
     */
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
                QfTextMessageContent qfTextMessageContent = (QfTextMessageContent) qfMessage.getContentObject();
                text = qfTextMessageContent.getMessageText();
            }

            SpannableStringBuilder spanBuilder;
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
                        // Ordinary sent text keeps smileys and link colouring.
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

    /**
     * The list must not be empty; get(0) throws otherwise.
     */
    public QfMessage getFirstQfMessage() {
        return messages.get(0);
    }

    /**
     * Returns null before the first refresh or past the end. A negative position throws.
     */
    public EMMessage getEMMessage(int position) {
        if (emMessages != null && position < emMessages.length) {
            return emMessages[position];
        }
        return null;
    }

    /**
     * Maps a local URL to a .mp4 path in the SDK's video folder, keeping only the part after the
     * last slash. "/a/b/clip" and "clip" both give the video folder plus "/clip.mp4".
     */
    public String getVideoFilePath(String localUrl) {
        return localUrl.contains("/") ? com.hyphenate.util.PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/"
                + localUrl.substring(localUrl.lastIndexOf("/") + 1) + ".mp4" : com.hyphenate.util.PathUtil.getInstance().getVideoPath()
                .getAbsolutePath() + "/" + localUrl + ".mp4";
    }

    /**
     * 获取消息数量
     *
     * @return
     */
    public int getMessageCount() {
        // Counts the conversation's loaded messages, not the snapshot, so it can differ from
        // getItemCount until the next refresh.
        return conversation != null ? conversation.getAllMessages().size() : 0;
    }

    /**
     * 获取聊天ID
     *
     * @return
     */
    public String getChatUsername() {
        // The id set by setChatId; the voice rows compare it with message ids.
        return chatId;
    }

    public QfConversation getQfConversation() {
        return qfConversation;
    }

    /**
     * Fits an image into the bubble bounds and writes the result into imageSize. With baseWidth
     * 290, 800 by 400 (ratio 2) gives 290 by 145. 1200 by 300 (ratio 4) gives 362.5 by 90.6,
     * raised to minHeight 126.9. 400 by 800 gives 158.6 by 317.3. 500 by 500 gives 290 by 290.
     */
    public ImageSize computeImageSize(ImageSize imageSize) {
        // A side of 0, as from an unparsed GIF name, counts as baseWidth, so a 0 by 0 size becomes
        // a square.
        final float originw = imageSize.width == 0 ? baseWidth : imageSize.width;
        final float originh = imageSize.height == 0 ? baseWidth : imageSize.height;

        float neww;
        float newh;
        // 宽高比超过2时按最大边计算，并保证较短边不小于最小值
        if (originw > originh) {
            float ratio = originw / originh;
            // Landscape uses at most 2 while portrait uses below 2. An exact 2:1 landscape image
            // gets baseWidth, but an exact 1:2 portrait image gets maxHeight.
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
        return chatId != null;
    }

    /**
     * Queues one what-0 reload unless one is already waiting, so a burst of send events causes a
     * single refresh.
     */
    public void postRefresh() {
        if (updateHandler.hasMessages(MSG_NOTIFY_DATA_SET_CHANGED)) {
            return;
        }
        Message msg = updateHandler.obtainMessage(MSG_NOTIFY_DATA_SET_CHANGED);
        updateHandler.sendMessage(msg);
    }

    public void scrollToMessage(String msgId) {
        // Hyphenate only: emMessages must be set. The first matching id is scrolled to, and an
        // unknown id does nothing.
        for (int position = 0; position < emMessages.length; position++) {
            EMMessage message = emMessages[position];
            if (message.getMsgId().equals(msgId)) {
                scrollToPosition(position);
                break;
            }
        }
    }

    public void scrollToPosition(int position) {
        // Both messages go onto the same queue in order, so the seek runs after the reload has
        // rebuilt the rows.
        updateHandler.sendMessage(updateHandler.obtainMessage(MSG_NOTIFY_DATA_SET_CHANGED));
        Message msg = updateHandler.obtainMessage(MSG_SEEK_TO);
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
        // Size of the current mode's snapshot: the emMessages array or the messages list.
        if (ImConfig.imType == 1) {
            return emMessages != null ? emMessages.length : 0;
        }else {
            return messages != null ? messages.size() : 0;
        }
    }

    /**
     * what codes handled by updateHandler.
     */
    private static final int MSG_NOTIFY_DATA_SET_CHANGED = 0;
    private static final int MSG_SCROLL_TO_LATEST = 1;
    private static final int MSG_SEEK_TO = 2;

    // View Types
    private static final int VIEW_TYPE_SENT_TXT = 1;
    private static final int VIEW_TYPE_SENT_IMAGE = 2;
    /**
     * bindReceivedPicture compares against this to tell an image message (3) from a pushed image
     * (36).
     */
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

    public void setActionListener(AddressCallback listener) {
        this.actionListener = listener;
    }

    public void setEventListener(AdapterCallback listener) {
        this.callback = listener;
    }

    /**
     * Sets the id that the voice rows animate on their next bind.
     */
    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    /**
     * Maps a message to a view type; onCreateViewHolder must handle each value returned. A null
     * Hyphenate message gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        // 1: messages come from Hyphenate (EMMessage), otherwise from QfMessage
        if (ImConfig.imType == 1) {
            EMMessage message = getEMMessage(position);

            if (message == null) {
                return -1;
            }

            EMMessage.Type type = message.getType();
            EMMessage.Direct direct = message.direct();

            // MessageDisplayHelper.shouldShowAsText overrides everything else, and such messages
            // use the plain text rows 0 and 1.
            if (MessageDisplayHelper.shouldShowAsText(message)) {
                return direct == EMMessage.Direct.RECEIVE ? 0 : 1;
            }

            switch (type) {
                case TXT:
                    // encounter and sayHi are read first. A read failure leaves them null, and the
                    // message falls through to later checks.
                    JSONObject chatListenerFlag = null;
                    JSONObject jsonSayHi = null;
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


                    // TXT checks run in this order, first match wins: group text without fromid
                    // 22, voice call 13/12, video call 15/14, encounter 18/19, sayHi 20/21, card
                    // 23/24, red_packet 25/26, classify_temp 34, classify_info 33/32, shareInfo,
                    // sys_msg 27, showType, then plain text. So a group message lacking fromid
                    // that carries red_packet gives 22.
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
                        return 34;
                    } else if (message.ext().containsKey("classify_info")) {
                        return direct == EMMessage.Direct.RECEIVE ? 33 : 32;
                    }  else if (message.ext().containsKey("shareInfo")) {
                        // shareType 5 marks a user card (30/31). A missing or unreadable shareType
                        // counts as a normal share (28/29).
                        boolean isUser = false;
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
                        LogUtil.log("EMMessage_Ext", message.ext().toString());
                        int showType = -1;
                        showType = message.getIntAttribute("showType", showType);
                        // showType 200 gives the pushed image row 36, 100 the pushed text row 35,
                        // 101 template 37, 201 mixed 38 and 300 keyword list 39.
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

                // Media types map by direction, received value first: voice 7/6, image 3/2,
                // location 5/4, video 9/8, file 11/10.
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
                // Other Hyphenate types give -1, which onCreateViewHolder has no case for.
                default:
                    return -1;
            }
        } else {
            // Qf direct 0 is received; any other value counts as sent.
            QfMessage message = messages.get(position);

            if (message == null) {
                return -1;
            }

            if (MessageDisplayHelper.shouldShowQfAsText(message)) {
                return message.getDirect() == 0 ? 0
                        : 1;
            }

            // Qf content type 5 maps to rows 5/4, 3 to 7/6, 2 to 3/2, 4 to 9/8 and -1 to the
            // recall row 40. Types without a case use the text rows.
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
                // Type 0 with sys_msg is a hint (27); without it, type 0 falls through to the
                // type-1 checks.
                case 0:
                    if (message.containsKey("sys_msg")) {
                        return 27;
                    }
                    // fall through
                case 1:
                    // The Qf order differs from the Hyphenate one: red_packet, card, non-empty
                    // sayHi, non-empty encounter, sys_msg, group text without from_uid, then
                    // showType, classify_temp, classify_info, shareInfo and group_notice 1.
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
                    // An unknown Qf showType goes on to the remaining checks instead of the image
                    // rows used in Hyphenate mode.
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
                        int shareType = shareInfo.getIntValue("shareType");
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
            // Everything else is a text row: 0 received, 1 sent.
            return message.getDirect() == 0 ? 0
                    : 1;
        }
    }



    public void scheduleRefresh() {
        // Debounces a reload plus scroll to the end. Pending ones are dropped and both are queued
        // again 50 ms out, so calls less than 50 ms apart lead to one reload and one scroll.
        updateHandler.removeMessages(MSG_NOTIFY_DATA_SET_CHANGED);
        updateHandler.removeMessages(MSG_SCROLL_TO_LATEST);
        updateHandler.sendEmptyMessageDelayed(MSG_NOTIFY_DATA_SET_CHANGED, 50);
        updateHandler.sendEmptyMessageDelayed(MSG_SCROLL_TO_LATEST, 50);
    }

    /**
     * Gets the message for this position in the current mode, then dispatches on holder class.
     * Received rows also send the Hyphenate read ack and, for most kinds, the Qf read report; each
     * call returns early for the null message of the other mode.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EMMessage emMessage = null;
        QfMessage qfMessage;
        if (ImConfig.imType == 1) {
            emMessage = getEMMessage(position);
            qfMessage = null;
        } else {
            qfMessage = messages.get(position);
        }
        if (holder instanceof SendTextViewHolder) {
            bindSendTextHolder(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceiveTextViewHolder) {
            bindReceiveTextHolder(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentPictureViewHolder) {
            bindSentPicture(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedPictureViewHolder) {
            bindReceivedPicture(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof VoiceHolder) {
            bindVoiceSent(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(holder, position, emMessage, qfMessage);
            // Received voice and video rows send only the Hyphenate ack here. The received video
            // reports its Qf read when the video is opened.
            sendReadAck(emMessage);
        } else if (holder instanceof SentVideoHolder) {
            bindSentVideo(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedVideoHolder) {
            bindReceivedVideo(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentLocationViewHolder) {
            bindSentLocation(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedLocationViewHolder) {
            bindReceivedLocation(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof RecallHolder) {
            // Recall rows exist only in Qf mode, so only the QfMessage is passed.
            bindRecallMessage(holder, position, qfMessage);
        } else if (holder instanceof ReceivedRedPacketViewHolder) {
            bindRedPacketReceive(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentPacketViewHolder) {
            bindRedPacketSend(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedTextSimpleViewHolder) {
            bindReceivedText(holder, position, emMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentTextViewHolder) {
            bindSentText(holder, position, emMessage);
        } else if (holder instanceof ReceivedTextViewHolder) {
            bindReceivedTextHolder(holder, position, emMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SendTextViewHolder2) {
            bindSentTextHolder(holder, position, emMessage);
        } else if (holder instanceof ReceivedFileHolder) {
            bindReceivedFile(holder, position, emMessage);
            sendReadAck(emMessage);
        } else if (holder instanceof SentFileHolder) {
            bindSentFile(holder, position, emMessage);
        } else if (holder instanceof ReceivedPictureHolder) {
            bindSayHiReceived(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentPictureHolder) {
            bindSayHiSent(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedProfileHolder) {
            bindReceivedProfile(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentProfileHolder) {
            bindSentProfile(holder, position, emMessage, qfMessage);
        } else if (holder instanceof GroupNoticeSimpleViewHolder) {
            bindTextMessage(holder, position, emMessage, qfMessage);
        } else if (holder instanceof GroupNoticeViewHolder) {
            bindGroupNotice(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedGiftViewHolder) {
            bindReceivedGift(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentGiftViewHolder) {
            bindCardMessage(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedShareViewHolder) {
            bindReceivedShareMessage(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentShareViewHolder) {
            bindSentShareMessage(holder, position, emMessage, qfMessage);
        } else if (holder instanceof BusinessCardViewHolder) {
            bindBusinessCardMessage(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentGroupPicViewHolder) {
            bindNameCardMessage(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ClassifyViewHolder) {
            bindClassify(holder, position, emMessage, qfMessage);
        } else if (holder instanceof ReceivedClassifyHolder) {
            bindClassifyReceived(holder, position, emMessage, qfMessage);
            sendReadAck(emMessage);
            reportMessageRead(qfMessage);
        } else if (holder instanceof SentClassifyHolder) {
            bindClassifySent(holder, position, emMessage, qfMessage);
        } else if (holder instanceof TemplateHolder) {
            bindTemplateHolder(holder, position, emMessage, qfMessage);
        } else if (holder instanceof MixedHolder) {
            bindMixedMessage(holder, position, emMessage, qfMessage);
        } else if (holder instanceof KeywordListHolder) {
            bindKeywordReply(holder, position, emMessage, qfMessage);
        }
    }

    /**
     * Inflates the row layout for a view type, using parent for layout params without attaching.
     * Types 35 and 36 reuse the text and picture holders. Values with no case, such as -1, 16 and
     * 17, give null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
            case 35:
                return new ReceiveTextViewHolder(inflater.inflate(R.layout.row_received_message, parent, false));
            case 1:
                return new SendTextViewHolder(inflater.inflate(R.layout.row_sent_message, parent, false));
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
                return new VoiceHolder(inflater.inflate(R.layout.row_sent_voice, parent, false));
            case 7:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, parent, false));
            case 8:
                return new SentVideoHolder(inflater.inflate(R.layout.row_sent_video, parent, false));
            case 9:
                return new ReceivedVideoHolder(inflater.inflate(R.layout.row_received_video, parent, false));
            case 10:
                return new SentFileHolder(inflater.inflate(R.layout.row_sent_file, parent, false));
            case 11:
                return new ReceivedFileHolder(inflater.inflate(R.layout.row_received_file, parent, false));
            case 12:
                return new SentTextViewHolder(inflater.inflate(R.layout.row_sent_voice_call, parent, false));
            case 13:
                return new ReceivedTextSimpleViewHolder(inflater.inflate(R.layout.row_received_voice_call, parent, false));
            case 14:
                return new SendTextViewHolder2(inflater.inflate(R.layout.row_sent_video_call, parent, false));
            case 15:
                return new ReceivedTextViewHolder(inflater.inflate(R.layout.row_received_video_call, parent, false));
            case 18:
                return new ReceivedProfileHolder(inflater.inflate(R.layout.row_received_cmd_pair, parent, false));
            case 19:
                return new SentProfileHolder(inflater.inflate(R.layout.row_sent_cmd_pair, parent, false));
            case 20:
                return new ReceivedPictureHolder(inflater.inflate(R.layout.row_received_cmd_greet, parent, false));
            case 21:
                return new SentPictureHolder(inflater.inflate(R.layout.row_sent_cmd_greet, parent, false));
            case 22:
                return new GroupNoticeSimpleViewHolder(inflater.inflate(R.layout.row_group_hint, parent, false));
            case 23:
                return new ReceivedGiftViewHolder(inflater.inflate(R.layout.row_received_gift, parent, false));
            case 24:
                return new SentGiftViewHolder(inflater.inflate(R.layout.row_sent_gift, parent, false));
            case 25:
                return new ReceivedRedPacketViewHolder(inflater.inflate(R.layout.row_received_packet, parent, false));
            case 26:
                return new SentPacketViewHolder(inflater.inflate(R.layout.row_sent_packet, parent, false));
            case 27:
                return new GroupNoticeViewHolder(inflater.inflate(R.layout.row_hint_red_packet, parent, false));
            case 28:
                return new ReceivedShareViewHolder(inflater.inflate(R.layout.row_received_chat_share, parent, false));
            case 29:
                return new SentShareViewHolder(inflater.inflate(R.layout.row_sent_chat_share, parent, false));
            case 30:
                return new BusinessCardViewHolder(inflater.inflate(R.layout.row_received_chat_share_user, parent, false));
            case 31:
                return new SentGroupPicViewHolder(inflater.inflate(R.layout.row_sent_chat_share_user, parent, false));
            case 32:
                return new SentClassifyHolder(inflater.inflate(R.layout.row_send_classify_item, parent, false));
            case 33:
                return new ReceivedClassifyHolder(inflater.inflate(R.layout.row_recv_classify_item, parent, false));
            case 34:
                return new ClassifyViewHolder(inflater.inflate(R.layout.raw_local_classify_info, parent, false));
            case 37:
                return new TemplateHolder(inflater.inflate(R.layout.row_push_template, parent, false));
            case 38:
                return new MixedHolder(inflater.inflate(R.layout.row_mixed_push, parent, false));
            case 39:
                return new KeywordListHolder(inflater.inflate(R.layout.row_keyword_reply, parent, false));
            case 40:
                return new RecallHolder(inflater.inflate(R.layout.row_recall, parent, false));
            default:
                return null;
        }
    }
    private static final int MAX_COUNT = 3;
    private String text;
    /**
     * Sets the service id read by avatar taps. A value below 0 restores the profile behaviour.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Holder for view type 6, the sent voice row.
     */
    public static class VoiceHolder extends RecyclerView.ViewHolder {
        public VoiceHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            headImage = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timeView;
        public ImageView headImage;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
    }

    /**
     * Holder for view type 8. thumbnail is used in Hyphenate mode, cover in Qf mode.
     */
    public static class SentVideoHolder extends RecyclerView.ViewHolder {

        public SentVideoHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            thumbnail = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliverText = itemView.findViewById(R.id.tv_delivered);
            cover = itemView.findViewById(R.id.sdv_cover);
        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView thumbnail;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliverText;
        public ImageView cover;
    }

    /**
     * Holder for view type 9. thumbnail is used in Hyphenate mode, cover in Qf mode.
     */
    public static class ReceivedVideoHolder extends RecyclerView.ViewHolder {

        public ReceivedVideoHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            thumbnail = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            cover = itemView.findViewById(R.id.sdv_cover);
        }

        public TextView userName;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView thumbnail;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ImageView cover;
    }

    /**
     * Holder for view type 10, the sent file or GIF row.
     */
    public static class SentFileHolder extends RecyclerView.ViewHolder {

        public SentFileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            percentage = itemView.findViewById(R.id.percentage);
            gifLayout = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public TextView percentage;
        public LinearLayout gifLayout;
        public ImageView gifImage;
    }

    /**
     * Holder for view type 11, the received file or GIF row.
     */
    public static class ReceivedFileHolder extends RecyclerView.ViewHolder {

        public ReceivedFileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            progress = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }

        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar progress;
        public ImageView gifImage;
    }

    /**
     * Holder for view type 19, the sent profile card.
     */
    public class SentProfileHolder extends RecyclerView.ViewHolder {


        public SentProfileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
            divider = itemView.findViewById(R.id.line1);
        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public ImageView cover;
        public TextView age;
        public TextView height;
        public TextView distance;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
        public View divider;
    }

    /**
     * Holder for view type 18, the received profile card.
     */
    public class ReceivedProfileHolder extends RecyclerView.ViewHolder {


        public ReceivedProfileHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);

            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            divider = itemView.findViewById(R.id.line1);

            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);

        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView myHeader;
        public ImageView heHeader;
        public ImageView cover;
        public TextView age;
        public View divider;
        public TextView height;
        public TextView distance;
    }

    /**
     * Holder for view type 21, the sent greeting row.
     */
    public class SentPictureHolder extends RecyclerView.ViewHolder {

        public SentPictureHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_send_Picture);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            content = itemView.findViewById(R.id.tv_content);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            line2 = itemView.findViewById(R.id.line2);
            line1 = itemView.findViewById(R.id.line1);
        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView pictureImage;
        public ImageView cover;
        public TextView age;
        public TextView height;
        public TextView distance;
        public TextView content;
        public ProgressBar progress;
        public TextView percentage;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public View line2;
        public View line1;

    }

    /**
     * Holder for view type 20, the received greeting row.
     */
    public class ReceivedPictureHolder extends RecyclerView.ViewHolder {

        public ReceivedPictureHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            pictureImage = itemView.findViewById(R.id.iv_receive_Picture);
            cover = itemView.findViewById(R.id.smv_cover);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            distance = itemView.findViewById(R.id.tv_distance);
            content = itemView.findViewById(R.id.tv_content);
            progress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            line2 = itemView.findViewById(R.id.line2);

        }

        public TextView timestamp;
        public ImageView userHead;
        public ImageView pictureImage;
        public ImageView cover;
        public TextView age;
        public TextView height;
        public TextView distance;
        public TextView content;
        public ProgressBar progress;
        public TextView percentage;
        public View line2;

    }

    /**
     * Holder for view type 32, the sent classify card.
     */
    public static class SentClassifyHolder extends RecyclerView.ViewHolder {

        public SentClassifyHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyRow = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);
        }

        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout classifyRow;
        public ImageView classifyImage;
        public TextView content;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar progress;
    }

    /**
     * Holder for view type 34, the local classify prompt with its send button.
     */
    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ack = itemView.findViewById(R.id.tv_ack);
            delivered = itemView.findViewById(R.id.tv_delivered);
            progress = itemView.findViewById(R.id.pb_sending);

            image = itemView.findViewById(R.id.imageView);
            content = itemView.findViewById(R.id.tv_content);

            sendButton = itemView.findViewById(R.id.btn_send);
        }

        public TextView timestamp;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;

        public ProgressBar progress;
        public ImageView image;
        public TextView content;

        public Button sendButton;
    }



    /**
     * Holder for view type 38. It is an inner class so its constructor can read the adapter's
     * context for the nested list.
     */
    public class MixedHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView topImage;
        public TextView topInnerTitle;
        public TextView topOuterTitle;
        public RecyclerView recyclerView;
        public MixedItemAdapter adapter;


        public MixedHolder(@NonNull View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_timestamp);
            topImage = itemView.findViewById(R.id.sdv_top);
            topInnerTitle = itemView.findViewById(R.id.tv_top_inner_title);
            topOuterTitle = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);

            // The nested list gets its own LinearLayoutManager, divider and MixedItemAdapter.
            // Nested scrolling is off, so the outer chat list handles scrolling.
            recyclerView.setLayoutManager(new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            adapter = new MixedItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));

            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getMixedAdapter(){
            return adapter;
        }
    }

    /**
     * Holder for view type 37, an inner class for the same context reason as MixedHolder.
     */
    public class TemplateHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public TextView title;
        public TextView date;
        public RecyclerView recyclerView;
        public TextView content;
        public RelativeLayout detailLayout;
        public View divider;
        private final TemplateItemAdapter adapter;

        public TemplateHolder(@NonNull View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.tv_timestamp);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            content = itemView.findViewById(R.id.tv_content);
            detailLayout = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);


            // The settings list uses FullyLinearLayoutManager, has nested scrolling off and gets
            // its own TemplateItemAdapter.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this)));
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new TemplateItemAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getTemplateAdapter(){
            return adapter;
        }
    }

    public class NoUnderlineSpan extends ClickableSpan {//设置自己的点击效果
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);//设置字体颜色
            ds.setUnderlineText(false);//去除下划线
        }

        @Override
        public void onClick(View widget) {

        }

    }
    public void setActionHandler(ChatPresenter actionHandler) {
        this.actionHandler = actionHandler;
    }
    /**
     * Holder for view type 39. Views are looked up through BaseView.getView, and the keyword list
     * gets a vertical LinearLayoutManager and a KeyWordReplyAdapter.
     */
    public class KeywordListHolder extends BaseView {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public RelativeLayout picRow;
        public LinearLayout messageLayout;
        public MaxWidthRecyclerView keywordList;
        public LinearLayoutManager layoutManager;
        public KeyWordReplyAdapter keywordAdapter;

        public KeywordListHolder(@NonNull View view){
            super(view);
            timestamp = (TextView) getView(R.id.timestamp);
            userHead = (ImageView) getView(R.id.iv_userhead);
            receiveName = (TextView) getView(R.id.tv_receive_name);
            picRow = (RelativeLayout) getView(R.id.row_recv_pic);
            messageLayout = (LinearLayout) getView(R.id.ll_received_message);
            keywordList = (MaxWidthRecyclerView) getView(R.id.rlv_keyword_list);
            layoutManager = new LinearLayoutManager(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setLayoutManager(layoutManager);
            keywordAdapter = new KeyWordReplyAdapter(ChatActivityAdapter.getContext(ChatActivityAdapter.this));
            keywordList.setAdapter(keywordAdapter);
        }
    }

    // Orders messages by send time, oldest first.
    public void sortMessages(List<QfMessage> list){
        // Collections.sort is stable, so messages with equal send_time keep their earlier relative
        // order.
        Collections.sort(list, new Comparator<QfMessage>() {
           @Override
           public int compare(QfMessage q1,QfMessage q2){
               if(q1.getSend_time() > q2.getSend_time()){
                   return 1;
               }else if(q1.getSend_time() < q2.getSend_time()){
                   return -1;
               }else{
                   return 0;
               }
           }
        });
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
            picRowLayout = v.findViewById(R.id.row_rec_pic);
            statusText = v.findViewById(R.id.tv_status);
            packetLayout = v.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Holder for view type 26, the sent red packet.
     */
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
     * Holder for view type 31, the sent user card.
     */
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

    /**
     * Holder for view type 4, the sent location row.
     */
    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView locationText;
        public ImageView statusIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        public SentLocationViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.tv_time);
            avatar = v.findViewById(R.id.sdv_head);
            locationText = v.findViewById(R.id.tv_location);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
            deliveredText = v.findViewById(R.id.tv_delivered);
            sendingProgress = v.findViewById(R.id.pb_sending);
            locationLayout = v.findViewById(R.id.rel_location);

        }
    }

    /**
     * Holder for view type 2, the sent picture row.
     */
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

    /**
     * Holder for view type 24, the sent card.
     */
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

    /**
     * Holder for view type 7. The voice binder also stores it in the id-keyed holder maps.
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView receiveNameText;
        public ImageView avatar;
        public RelativeLayout voiceLayout;
        public ImageView voiceImage;
        public TextView lengthText;
        public ImageView unreadVoiceImage;
        public ProgressBar sendingProgress;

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

    public static class SentGroupNoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView groupNoticeText;

        public SentGroupNoticeViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            groupNoticeText = v.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Holder for view type 23, the received card with its optional buy button.
     */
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

    public static class ReceivedTextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView timeText;
        public ImageView avatar;
        public TextView content;
        public ImageView statusIcon;
        public TextView ackText;

        public ReceivedTextViewHolder2(View v) {
            super(v);
            timeText = v.findViewById(R.id.timestamp);
            avatar = v.findViewById(R.id.iv_userhead);
            content = v.findViewById(R.id.tv_chatcontent);
            statusIcon = v.findViewById(R.id.msg_status);
            ackText = v.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Holder for view type 29, the sent share card.
     */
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
}
