/*
 * Extends the shared delegate adapter with two extra module types. addExtraSingleData turns title
 * rows and video comments into adapters, and scrollToComment and addReply then search and edit the
 * base's adapters list. The list order is the display order: scrollToComment sums item counts
 * along it to get a layout position, and addReply inserts into it before calling update. The video
 * id given at construction is parsed for each comment adapter.
 */
package com.pelmevex.app20757.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.entity.pai.newpai.PaiReplyResultEntity;
import com.pelmevex.app20757.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.List;

/**
 * The paid-content video's detail feed: the modules under the video, title rows (type 999999) and
 * comments (type 130), and the footer.
 */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {

    /**
     * Both the module type matched in addExtraSingleData and the view type that TitleAdapter
     * reports.
     */
    private static final int TYPE_TITLE = 999999;
    /**
     * The heading text addReply looks for; a heading with any other text is not treated as the
     * comment section.
     */
    private static final String ALL_COMMENTS = "全部评论";

    private final VirtualLayoutManager layoutManager;
    private final String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, viewPool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = videoId;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        if (moduleItemEntity.getType() == TYPE_TITLE) {
            // Data that is already of the title type is used as is; anything else goes through
            // parseEntity.
            InfoFlowTitleModelEntity title = moduleItemEntity.getData() instanceof InfoFlowTitleModelEntity
                    ? (InfoFlowTitleModelEntity) moduleItemEntity.getData()
                    : parseEntity(moduleItemEntity.getData(), InfoFlowTitleModelEntity.class);
            adapters.add(new TitleAdapter(context, title));
        } else if (moduleItemEntity.getType() == VideoCommentAdapter.VIEW_TYPE) {
            PaiReplyEntity reply = parseEntity(moduleItemEntity.getData(), PaiReplyEntity.class);
            // If parsing a comment gives null, no adapter is added.
            if (reply != null) {
                // videoId must parse as a decimal int, otherwise Integer.parseInt throws
                // NumberFormatException here.
                adapters.add(new VideoCommentAdapter(context, reply, Integer.parseInt(videoId)));
            }
        }
    }

    /** Appends the modules of the items. */
    public void addData(List<ModuleItemEntity> items) {
        addItems(items);
    }

    /** Scrolls to the first title row (the comments); nothing when there is none. */
    public void scrollToComment() {
        // The position is the sum of the item counts of the adapters before the first
        // TitleAdapter. For example, adapters with 1, 1 and 3 items ahead of it give position 5.
        // The loop stops at the first TitleAdapter whatever its text.
        int row = 0;
        for (QfModuleAdapter adapter : adapters) {
            if (adapter instanceof TitleAdapter) {
                layoutManager.scrollToPositionWithOffset(row, 0);
                return;
            }
            row += adapter.getItemCount();
        }
    }

    /** Puts a new comment first under "全部评论" (adding that title when the video had no comments). */
    public void addReply(PaiReplyResultEntity reply) {
        int at = -1;
        // There is no break, so when several headings carry ALL_COMMENTS, the last one wins.
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) instanceof TitleAdapter && ALL_COMMENTS.equals(((TitleAdapter) adapters.get(i)).title.title)) {
                at = i;
            }
        }
        if (at < 0) {
            InfoFlowTitleModelEntity title = new InfoFlowTitleModelEntity();
            title.title = ALL_COMMENTS;
            // If no heading exists, one is appended at the end and the comment goes right after
            // it.
            adapters.add(new TitleAdapter(context, title));
            at = adapters.size() - 1;
        }
        // Inserting at at + 1 puts the new comment above older ones under that heading.
        adapters.add(at + 1, new VideoCommentAdapter(context, reply.getData(), Integer.parseInt(videoId)));
        update();
    }

    /** A title row. */
    static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, BaseView> {

        private final Context context;
        /**
         * Package-visible so that addReply can read the heading text.
         */
        final InfoFlowTitleModelEntity title;

        TitleAdapter(Context context, InfoFlowTitleModelEntity title) {
            this.context = context;
            this.title = title;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_TITLE;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_video_detail_title, parent, false));
        }

        @Override
        public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
            ((TextView) holder.getView(R.id.tv_title)).setText(title.title);
        }
    }
}
