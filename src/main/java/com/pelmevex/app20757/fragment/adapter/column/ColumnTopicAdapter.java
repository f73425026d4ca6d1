/*
 * Shows the parsed posts followed by one footer row, so the count is the number of posts plus one
 * and the footer sits at index posts.size(). setData and addData parse each feed item into an
 * InfoFlowListEntity and redraw the list. setFooterState redraws only the footer, whose bind shows
 * at most one of the progress bar, the load-more text and the no-more text.
 */
package com.pelmevex.app20757.fragment.adapter.column;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.PlainModuleAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic column's posts in two columns (each a card: picture, title, text; a tap opens the post),
 * then the footer row across both, showing the load state (as the module feeds' footer).
 */
public class ColumnTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must differ from 0, the post rows' type; getItemViewType returns only these two values.
     */
    private static final int TYPE_FOOTER = 9999;

    private final Context context;
    private final List<InfoFlowListEntity> posts = new ArrayList<>();
    /**
     * The starting state 1107 matches none of 1103, 1104 or 1105, so the footer shows no view
     * until setFooterState is called.
     */
    private int footerState = 1107;

    public ColumnTopicAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the posts with those of a first page. */
    public void setData(ModuleDataEntity.DataEntity page) {
        posts.clear();
        addData(page);
    }

    /** Appends the posts of a page. */
    public void addData(ModuleDataEntity.DataEntity page) {
        // The page itself must not be null. A page with a null feed adds nothing but still
        // triggers a redraw.
        if (page.getFeed() != null) {
            for (ModuleItemEntity item : page.getFeed()) {
                InfoFlowListEntity post = BaseQfDelegateAdapter.parseEntity(item.getData(), InfoFlowListEntity.class);
                // Items that parseEntity cannot turn into a post are dropped, so 10 feed items may
                // give fewer than 10 rows.
                if (post != null) {
                    posts.add(post);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Index posts.size() belongs to the footer, so only the footer rebinds.
        notifyItemChanged(posts.size());
    }

    @Override
    public int getItemCount() {
        // With no posts, the list holds only the footer.
        return posts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == posts.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            BaseQfDelegateAdapter.FooterViewHolder footer = new BaseQfDelegateAdapter.FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
            // Copies the inflated item's params into staggered-grid params so the footer spans
            // both columns; the full span takes effect only under a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(footer.itemView.getLayoutParams());
            params.setFullSpan(true);
            footer.itemView.setLayoutParams(params);
            return footer;
        }
        return new BaseView(inflater.inflate(R.layout.item_info_flow_plain_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseQfDelegateAdapter.FooterViewHolder) {
            BaseQfDelegateAdapter.FooterViewHolder footer = (BaseQfDelegateAdapter.FooterViewHolder) holder;
            footer.progressBar.setVisibility(footerState == 1103 ? android.view.View.VISIBLE : android.view.View.GONE);
            footer.tvLoadMore.setVisibility(footerState == 1104 ? android.view.View.VISIBLE : android.view.View.GONE);
            footer.tvNoMore.setVisibility(footerState == 1105 ? android.view.View.VISIBLE : android.view.View.GONE);
            return;
        }
        PlainModuleAdapter.bindRow(holder.itemView, posts.get(position));
    }
}
