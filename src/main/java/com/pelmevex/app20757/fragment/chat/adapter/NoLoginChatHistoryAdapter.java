/*
 * Shows a chat list for users who are not logged in: a set of notice conversations built locally,
 * followed by any conversations passed to updateConversations. Each updateConversations call
 * rebuilds the whole list, folds daily-topic conversations into the first default conversation,
 * sorts everything by the timestamp of each conversation's last message, and redraws. Rows reuse
 * the ConversationViewHolder and item layout of ChatAllHistoryFragmentAdapter. Binding picks the
 * avatar and time visibility by sender id. Each row's click posts a RefreshChatEvent and then
 * opens the login screen, the hot-topic screen or a service detail screen.
 */
package com.pelmevex.app20757.fragment.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app20757.activity.Forum.HomeHotActivity;
import com.pelmevex.app20757.entity.chat.NoLoginConversation;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UMengInfoEntity;

import common.app.core.util.IntentUtil;
import common.app.core.util.TimeUtil;
import lib.image.loader.ImageLoader;
import lib.base.core.util.config.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 对话列表
 */

public class NoLoginChatHistoryAdapter extends RecyclerView.Adapter<ChatAllHistoryFragmentAdapter.ConversationViewHolder> {

    /**
     * Used both to inflate rows and to start activities from row clicks.
     */
    private Context context;

    //数据源
    private List<NoLoginConversation> conversations = new ArrayList<>();

    public NoLoginChatHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a conversation that holds one message marked read. The uid is set as both the
     * conversation uid and the message's sender id. onBindViewHolder switches on that sender id to
     * choose the avatar, and the click handler checks it to choose the target screen.
     */
    private NoLoginConversation createConversation(String uid, String fromNick, String text, long timestamp) {
        NoLoginConversation conversation = new NoLoginConversation();
        UMengInfoEntity uMengInfoEntity = new UMengInfoEntity();
        uMengInfoEntity.setIsRead(1);
        conversation.setUid(uid);
        uMengInfoEntity.setFromId(uid);
        uMengInfoEntity.setFrom_nick(fromNick);
        uMengInfoEntity.setText(text);
        uMengInfoEntity.setTimestamp(timestamp);
        List<UMengInfoEntity> list = new ArrayList<>();
        list.add(uMengInfoEntity);
        conversation.setuMengInfoEntities(list);
        return conversation;
    }

    /**
     * Returns the notice conversations in the order at, wallet, like, comment. The wallet entry is
     * added only when AppConfig reports wallet-disabled as 0. Each entry's fixed timestamp is one
     * above the previous one, so the ascending sort keeps these four in this order relative to
     * each other. If anything throws, the entries added so far are still returned.
     */
    private List<NoLoginConversation> createDefaultConversations() {
        List<NoLoginConversation> list = new ArrayList<>();
        try {
            NoLoginConversation noLoginConversation = createConversation("qianfan_at", "@我的",
                    "点击查看@你的通知",
                    946656000001L);
            list.add(noLoginConversation);

            /* ---获取appconfig---*/
            int isBlackRea = AppConfig.getInstance().getWalletDisabled();
            if (isBlackRea == 0) {
                NoLoginConversation noLoginConversationWallText = createConversation("qianfan_wallet_notice",
                        "钱包通知",
                        "点击查看记录",
                        946656000002L);
                list.add(noLoginConversationWallText);
            }


            NoLoginConversation noLoginConversationLike = createConversation("like",
                    "点赞通知",
                    "点击查看别人给你的赞哦",
                    946656000003L);
            list.add(noLoginConversationLike);

            NoLoginConversation noLoginConversationComment = createConversation("comment",
                    "评论通知",
                    "点击查看别人给你的评论哦",
                    946656000004L);
            list.add(noLoginConversationComment);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Sorts in place by ascending last-message timestamp, so smaller timestamps come first; for
     * example 5, 2, 9 becomes 2, 5, 9. A null or empty list is left untouched. Calling
     * getTimestamp on a null last message would throw inside the comparator.
     */
    private synchronized void sortConversations(List<NoLoginConversation> results) {
        if (results == null || results.size() == 0) {
            return;
        }
        Collections.sort(results, (conversation, conversation1) -> {
            return Long.compare(conversation.getLastMessage().getTimestamp(), conversation1.getLastMessage().getTimestamp());
        });
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChatAllHistoryFragmentAdapter.ConversationViewHolder holder, int position) {
        //未读数
        if (conversations.get(position).getuMengInfoEntities() == null || conversations.size() <= 0) {
            return;
        }
        NoLoginConversation noLoginConversation = conversations.get(position);
        // A count of 3 is shown as the text "3"; zero or less hides the badge with GONE so it
        // takes no space.
        if (noLoginConversation.getUnReadCount() > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(noLoginConversation.getUnReadCount() + "");
        } else {
            holder.tvUnread.setVisibility(View.GONE);
        }

        final UMengInfoEntity lastMessage = noLoginConversation.getLastMessage();
        UMengInfoEntity latastData = lastMessage;

        //扩展消息
        if (lastMessage.getEm_apns_ext() != null) {
            com.alibaba.fastjson.JSONObject emApnsExtJsonObject = JSON.parseObject(lastMessage.getEm_apns_ext());
            if (emApnsExtJsonObject.containsKey("em_push_title") &&
                    emApnsExtJsonObject.get("em_push_title") != null) {
                Object object = emApnsExtJsonObject.get("em_push_title");
                String string = object.toString();
                holder.tvContent.setText(string);
            } else {
                holder.tvContent.setText("" + latastData.getText());
            }
        } else {
            holder.tvContent.setText("" + latastData.getText());
        }

        // Concatenating with an empty string renders a null value as the text null rather than
        // throwing.
        holder.tvNick.setText("" + latastData.getFrom_nick());
        holder.tvTime.setText("" + TimeUtil.formatTime(new Date(latastData.getTimestamp())));
        // A String switch throws NullPointerException on a null sender id. The four default notice
        // ids get a themed drawable and hide the time, which for them comes from the fixed
        // timestamps set in createDefaultConversations.
        switch (latastData.getFromId()) {
            case "qianfan_at":
                holder.ivAvatar.setImageDrawable(ConfigHelper.getChatAtDrawable(context));
                holder.tvTime.setVisibility(View.INVISIBLE);
                break;
            case "qianfan_wallet_notice":
                holder.ivAvatar.setImageDrawable(ConfigHelper.getChatWalletDrawable(context));
                holder.tvTime.setVisibility(View.INVISIBLE);
                break;
            case "like":
                holder.ivAvatar.setImageDrawable(ConfigHelper.getChatLikeDrawable(context));
                holder.tvTime.setVisibility(View.INVISIBLE);
                break;
            case "comment":
                holder.ivAvatar.setImageDrawable(ConfigHelper.getChatCommentDrawable(context));
                holder.tvTime.setVisibility(View.INVISIBLE);
                break;
            case "qianfan_daily_topic":
                // With one message, a daily-topic row uses the themed drawable and hides the time.
                // With more than one, it loads the sender image and shows the time, like an
                // ordinary row. With zero messages neither branch runs, so a recycled holder keeps
                // the avatar and time visibility from its earlier bind.
                if (noLoginConversation.getuMengInfoEntities().size() == 1) {
                    holder.ivAvatar.setImageDrawable(ConfigHelper.getChatTodayHotDrawable(context));
                    holder.tvTime.setVisibility(View.INVISIBLE);
                } else if (noLoginConversation.getuMengInfoEntities().size() > 1) {
                    // A null image URL is passed on as a null Uri instead of being parsed.
                    ImageLoader.INSTANCE.loadImage(holder.ivAvatar, latastData.getFrom_imag() == null ? null : Uri.parse(latastData.getFrom_imag()));
                    holder.tvTime.setVisibility(View.VISIBLE);
                }
                break;
            default:
                ImageLoader.INSTANCE.loadImage(holder.ivAvatar, latastData.getFrom_imag() == null ? null : Uri.parse(latastData.getFrom_imag()));
                holder.tvTime.setVisibility(View.VISIBLE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh event is posted on every click, before the navigation branch is
                // chosen.
                MyApplication.getBus().post(new RefreshChatEvent());
                if (lastMessage.getFromId().equals("qianfan_daily_topic")) {
                    context.startActivity(new Intent(context, HomeHotActivity.class));
                } else if (lastMessage.getFromId().equals("qianfan_at") ||
                        lastMessage.getFromId().equals("like") ||
                        lastMessage.getFromId().equals("qianfan_wallet_notice") ||
                        lastMessage.getFromId().equals("comment")) {
                    // Clicking any of the four default notice conversations leads to the login
                    // screen rather than to a notice list.
                    IntentUtil.jumpToLogin(context, "", true);
                } else {
                    Intent serIntent = new Intent(context, ServiceDetailActivity.class);
                    // Every other conversation is opened as a service detail. Its service id must
                    // be a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException inside the click handler.
                    int serid = Integer.parseInt(lastMessage.getServiceId());
                    serIntent.putExtra("service_id", serid);
                    context.startActivity(serIntent);
                }
            }
        });
    }

    @NonNull
    @Override
    public ChatAllHistoryFragmentAdapter.ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        return new ChatAllHistoryFragmentAdapter.ConversationViewHolder(LayoutInflater.
                from(context).inflate(R.layout.item_chatallhistoryfragment, viewGroup, false));
    }

    //更新数据源调用
    public void updateConversations(List<NoLoginConversation> conversations) {


        // The list is cleared first and the defaults are rebuilt on every call, so repeated calls
        // replace the list instead of growing it.
        this.conversations.clear();

        List<NoLoginConversation> defaultIms = createDefaultConversations();

        // The passed list is changed in place, because its daily-topic conversations are removed
        // from it.
        if (conversations != null && conversations.size() > 0) {
            for (int i = 0; i < conversations.size(); i++) {
                NoLoginConversation imm = conversations.get(i);

                //每日话题的消息并入第一个默认会话
                if (imm.getUid().equals("qianfan_daily_topic")) {
                    conversations.remove(imm);
                    // The next entry moved into index i: it is looked at next.
                    i--;
                    // Index 0 is the qianfan_at conversation, the first entry
                    // createDefaultConversations adds. Its message list is an ArrayList, so the
                    // daily-topic messages can be appended to it.
                    defaultIms.get(0).getuMengInfoEntities().addAll(imm.getuMengInfoEntities());
                }
            }
        } else {
            // Null or empty input becomes an empty list, so the addAll below adds nothing.
            conversations = new ArrayList<>();
        }

        // Defaults are added before the passed conversations, but the sort below decides the final
        // order.
        this.conversations.addAll(defaultIms);
        this.conversations.addAll(conversations);
        //排序
        sortConversations(this.conversations);

        // The whole list is redrawn because the sort can move rows to any position.
        notifyDataSetChanged();
    }
}
