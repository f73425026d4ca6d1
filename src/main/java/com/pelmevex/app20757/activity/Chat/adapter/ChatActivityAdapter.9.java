package com.pelmevex.app20757.activity.Chat.adapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.im.QfConversation;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent;

import lib.app.main.feature.chat.action.ChatActionHelper;
import lib.app.main.util.JumpUtil;
import lib.base.common.config.ImConfig;
import lib.data.im.db.dao.MessageDao;
import lib.data.im.manager.ImMessageManager;
import lib.data.image.loader.ImageLoader;
import lib.data.image.options.ImageOptions;
import lib.user.core.account.UserDataUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs the chat list for two message sources, chosen by ImConfig.imType. When it is 1, rows are
 * EMMessage objects from the EMConversation. Otherwise they are QfMessage entries from the
 * messages list. Every branch below checks imType, so both paths must be kept in step when one is
 * changed.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NO_POSITION_TYPE = 0;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_13 = 13;
    private static final int VIEW_TYPE_14 = 14;
    private static final int VIEW_TYPE_17 = 17;
    private static final int VIEW_TYPE_30 = 30;
    private static final int VIEW_TYPE_32 = 32;
    private static final int VIEW_TYPE_33 = 33;
    private static final int VIEW_TYPE_34 = 34;
    /**
     * Hashtable is synchronized and rejects null keys and values, so a timer can only be stored
     * under a non-null id.
     */
    private final Map<String, Timer> countdownTimers = new Hashtable<String, Timer>();
    private final String chatUserId;
    private final String chatId;
    private final String userId;
    private String chatTargetId;
    private EMMessage[] messages2 = null;
    private String conversationId2;
    private final EMConversation conversation;
    private final QfConversation qfConversation;
    private static final int MAX_TEXT_WIDTH = 38;
    private static final int MAX_IMAGE_WIDTH = 40;
    private final List<String> localImageUrls = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts at -1, which is below any valid adapter position.
     */
    private int selectedPosition = -1;
    private boolean isEditing = false;
    private ChatActionHelper actionHandler = null;
    public Map<String, ItemVoice_ReceivedViewHolder> receivedHoldersById = new HashMap<String, ItemVoice_ReceivedViewHolder>();
    private List<QfMessage> messages = new ArrayList<>();
    private final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    private final Handler handler;
    private AdapterCallback callback;
    private AddressCallback actionListener;
    private Custom2btnDialog confirmDialog;

    /**
     * Looks each card-row view up once per holder so that rebinding does not repeat findViewById.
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
        // Only one of the two is looked up, depending on imType. The other stays null, so the
        // listeners below must test the same imType before using either one.
        EMMessage message = null;
        QfMessage qfMessage = null;
        if (ImConfig.imType == 1) {
            message = getEMMessage(messagePosition);
        } else {
            qfMessage = messages.get(messagePosition);
        }

        // These final copies let the anonymous listeners capture whichever message was found.
        final EMMessage emMessage = message;
        final QfMessage qfmessage = qfMessage;

        View popupView = LayoutInflater.from(context).inflate(R.layout.chat_popwindow_choose, null);
        final TextView copyView = (TextView) popupView.findViewById(R.id.tv_copy);
        final TextView deleteView = (TextView) popupView.findViewById(R.id.tv_delete);
        final View dividerView = popupView.findViewById(R.id.divier);

        // Passing true as the focusable flag, together with the non-null background below, lets an
        // outside tap or back press dismiss the popup.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Sets what the first action does. Source 1 copies text, 2 and any unknown value show
        // "取消", 3 saves an image, 4 saves a video, and 5 hides the action and its divider, leaving
        // delete and recall.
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
                                        // This re-reads the message from the conversation by id
                                        // rather than using the captured object. A null result or
                                        // a non-text body throws, and the catch below logs it, so
                                        // the popup is still dismissed.
                                        EMTextMessageBody messageBody = (EMTextMessageBody) getConversation3(ChatActivityAdapter.this).getMessage(emMessage.getMsgId(), true).getBody();
                                        // String concatenation turns a null body text into the
                                        // string "null".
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
            case 3:
                copyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                copyView.setText("保存");
                //保存图片
                copyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onImageUriPicked(ChatActivityAdapter.this, imageUri);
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
                        // The popup closes before the save starts, so it is not left open while
                        // the save is handed off.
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
                            // The name gets the current time in milliseconds, so each save of a Qf
                            // video gets its own name, e.g. "qf_im_video_1700000000000".
                            fileName = "qf_im_video_" + System.currentTimeMillis();
                        }

                        onLongClickAction(ChatActivityAdapter.this, remoteUrl, fileName, messagePosition);
                    }
                });
                break;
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
            // This is only reached when imType is not 1, where qfmessage came from the messages
            // list. Recall is offered only when getDirect() returns 1, and every other value hides
            // it.
            if (qfmessage.getDirect() == 1) {
                divider_recall.setVisibility(View.VISIBLE);
                tv_recall.setVisibility(View.VISIBLE);
                tv_recall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type = getQfConversation(ChatActivityAdapter.this).getType();
                        // Conversation type 1 recalls through recallMessage, and every other type
                        // goes through recallConversationMessage.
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

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ImConfig.imType == 1) {
                        if (emMessage != null) {
                            getConversation3(ChatActivityAdapter.this).removeMessage(emMessage.getMsgId());
                        }
                    } else {
                        if (qfmessage != null) {
                            List<QfMessage> messageList = getQfConversation(ChatActivityAdapter.this).getMessageList();
                            // This removes by index, so messagePosition must point at the same
                            // entry in the conversation's message list as the row that was
                            // pressed. The in-memory list is changed before the stored copy is
                            // deleted.
                            messageList.remove(messagePosition);
                            MessageDao.deleteMessage(qfmessage);
                        }
                    }
                    // Two messages are queued in order: what=0 first, then what=2. The second
                    // carries getItemCount() - 1, read after the removal above has run; for
                    // example, 10 items give arg1 = 9.
                    updateHandler.sendEmptyMessage(0);
                    Message message = updateHandler.obtainMessage(2);
                    message.arg1 = getItemCount() - 1;
                    updateHandler.sendMessage(message);
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The popup is placed at the pressed view's position on screen, with its top-left corner
        // as the origin.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getHeight());
    }

    /**
     * This static wrapper lets the dialog listener resend through the adapter instance.
     */
    public static void retryMessage(ChatActivityAdapter adapter, QfMessage message, int position) {
        adapter.resendQfMessage(message, position);
    }

    /**
     * Binds a sent share row. A bad shareInfo is logged by the inner catch, and everything else is
     * still bound. Any other exception, such as the holder cast failing, is logged by the outer
     * catch and leaves the row partly bound.
     */
    private void bindShareMessage2(RecyclerView.ViewHolder baseHolder, int position, EMMessage message, QfMessage qfMessage) {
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
                // A missing shareInfo leaves the title, content, image and click as they were on a
                // recycled holder.
                if (jsonObject != null) {
                    // Each missing key becomes an empty string, so a partial shareInfo object
                    // still binds.
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String shareContent = jsonObject.has("shareContent") ? jsonObject.getString("shareContent") : "";
                    String sc = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    String shareDirect = jsonObject.has("shareDirect") ? jsonObject.getString("shareDirect") : "";
                    String shareUrl = jsonObject.has("shareURL") ? jsonObject.getString("shareURL") : "";

                    // An empty content is shown as the "点击查看详情" prompt instead of a blank line.
                    if (TextUtils.isEmpty(shareContent)) {
                        shareContent = "点击查看详情";
                    }

                    holder.shareTitleText.setText(shareTitle);
                    holder.shareContentText.setText(shareContent);

                    // An empty image URL falls back to the launcher icon. Both paths use the same
                    // gray placeholder and error color.
                    if (!TextUtils.isEmpty(sc)) {
                        ImageLoader.loadImage(holder.shareImage, sc, ImageOptions.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                    } else {
                        ImageLoader.loadResource(holder.shareImage, R.mipmap.ic_launcher, ImageOptions.newBuilder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_c3c3c3).build());
                    }


                    holder.picRowLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // shareDirect is preferred, and shareURL is used only when shareDirect
                            // is empty. If both are present, shareDirect is opened.
                            JumpUtil.jump(getContext4(ChatActivityAdapter.this), !TextUtils.isEmpty(shareDirect) ? shareDirect : shareUrl, false);
                        }
                    });
                }


            } catch (HyphenateException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            holder.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This always opens the current user's own profile, since the row is a message
                    // that was sent.
                    Intent intent = new Intent(getContext4(ChatActivityAdapter.this), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserDataUtils.getInstance().getUid());
                    getContext4(ChatActivityAdapter.this).startActivity(intent);
                }
            });


            // Returning true consumes the long press, so no click follows it.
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
     * The dialog is created once and then reused. Each call sets new click listeners, so only the
     * latest message and position are acted on.
     */
    private void showResendDialog(EMMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.l("重发该消息？", "重发", "取消");
        confirmDialog.d().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                handleMessageAction(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.a().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    public static EMConversation getConversation3(ChatActivityAdapter adapter) {
        return adapter.conversation;
    }

    /**
     * Binds a received card row. Any failure in parsing shareInfo is logged, and the long-press
     * menu is still attached.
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

                    // A null shareInfo object leaves the row's texts and image unchanged.
                    if (jsonObject != null) {
                        String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                        String sc = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                        // When "is_user" is absent it defaults to 1, which shows a personal card.
                        // Any other value shows a company card.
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
                                // Only shareDirect is used here, so an empty string is passed when
                                // the key is absent.
                                JumpUtil.jump(getContext4(ChatActivityAdapter.this), shareDirect, false);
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
     * retryMessage.
     */
    private void showQfResendDialog(QfMessage message, int position) {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(context);
        }
        confirmDialog.l("重发该消息？", "重发", "取消");
        confirmDialog.d().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getConfirmDialog(ChatActivityAdapter.this).dismiss();
                retryMessage(ChatActivityAdapter.this, message, position);
            }
        });
        confirmDialog.a().setOnClickListener(new View.OnClickListener() {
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
     * Binds a sent card row, with the same card-type rule as bindBusinessCardMessage.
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
                    // Unlike the received card, there is no null check on jsonObject here. A null
                    // result throws and is logged by the outer catch, and the long-press menu is
                    // then not attached.
                    String shareTitle = jsonObject.has("shareTitle") ? jsonObject.getString("shareTitle") : "";
                    String sc = jsonObject.has("shareImageURL") ? jsonObject.getString("shareImageURL") : "";
                    // When "is_user" is absent it defaults to 1, which shows a personal card.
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
                            JumpUtil.jump(getContext4(ChatActivityAdapter.this), shareDirect, false);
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

    /**
     * Receives an action type together with the id that the action targets.
     */
    public interface AdapterCallback {
        void onActionSelected(String actionType, String targetId);
    }



}
