/*
 * Adapter for a one-item module (view type 130) that binds one PaiReplyEntity into
 * item_video_comment. It fills in the avatar, name and text, adds one row for each nested reply in
 * items, and shows a reply count label. A tap posts a ReplyInfoEvent on the app's bus, carrying
 * sideId, the comment's id and its author's name.
 */
package com.pelmevex.app20757.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import lib.image.loader.ImageLoader;

/**
 * One comment under a video: its author, text, first replies and reply count. Tapping it asks the
 * page to open the reply box for it (ReplyInfoEvent "comment").
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, BaseView> {

    /**
     * getItemViewType returns this for the module's only position.
     */
    public static final int VIEW_TYPE = 130;

    private final Context context;
    private final PaiReplyEntity replyEntity;
    private final int sideId;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        this.context = context;
        this.replyEntity = replyEntity;
        this.sideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public PaiReplyEntity getEntity() {
        return replyEntity;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        ImageLoader.load((ImageView) holder.getView(R.id.iv_avatar), replyEntity.getAvatar());
        ((TextView) holder.getView(R.id.tv_name)).setText(replyEntity.getUser_name());
        ((TextView) holder.getView(R.id.tv_content)).setText(replyEntity.getContent());
        LinearLayout replies = holder.getView(R.id.ll_replies);
        // A recycled holder may still hold another comment's reply rows. Without clearing them
        // first, the rows would pile up.
        replies.removeAllViews();
        // A null items list leaves the replies area empty.
        if (replyEntity.getItems() != null) {
            for (PaiReplyEntity reply : replyEntity.getItems()) {
                TextView row = new TextView(context);
                // Each row reads as the author's name, a full-width colon "：", then the reply's
                // text.
                row.setText(reply.getUser_name() + "：" + reply.getContent());
                replies.addView(row);
            }
        }
        TextView count = holder.getView(R.id.tv_reply_num);
        String replyNum = replyEntity.getReply_num();
        // The label is hidden only when reply_num is null or exactly "0". For example, "12" shows
        // it. The text is still set while the label is hidden, and a null count is formatted as
        // "null".
        boolean any = replyNum != null && !"0".equals(replyNum);
        count.setVisibility(any ? View.VISIBLE : View.GONE);
        count.setText(context.getString(R.string.video_comment_reply_num, replyNum));
        // Each bind replaces the listener, so a tap always reports the comment bound last. An
        // event is posted on every tap.
        holder.itemView.setOnClickListener(v -> MyApplication.getBus().post(
                new ReplyInfoEvent("comment", sideId, replyEntity.getId(), replyEntity.getUser_name())));
    }
}
