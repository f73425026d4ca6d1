/*
 * Shows a paged list of consumption records followed by one footer row whose look follows a
 * loading state code. appendFeeds adds a page and setFeeds replaces the list. setState switches
 * the footer, and every change redraws the whole list. The adapter keeps two things between calls:
 * the feed list and the state. It starts at 1107, with all footer views hidden. A tap on a record
 * opens its direct target when that target is not empty.
 */
package com.pelmevex.app20757.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.classify.entity.MyConsumeEntity;

import lib.app.common.util.AppUtils;
import lib.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyConsumeAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;

    /**
     * Footer state code, from 1103 to 1109 as listed in onBindViewHolder; 1104 is the one
     * isLoadMore reports.
     */
    private int state = 1107;

    private Context context;

    /**
     * Feeds in display order; position i in the list shows feeds.get(i).
     */
    private List<MyConsumeEntity.DataBean.FeedBean> feeds;

    public MyConsumeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        feeds = new ArrayList<>();
        this.context = context;
    }

    public void appendFeeds(List<MyConsumeEntity.DataBean.FeedBean> feedBeans) {
        // Adds the page after the existing feeds, keeping order; nothing here removes duplicates.
        feeds.addAll(feedBeans);
        notifyDataSetChanged();
    }

    public void setState(int state) {
        this.state = state;
        // Redraws the whole list, although only the footer depends on the state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still has one row: the footer. Three
        // feeds give four rows.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last item is the footer
        if (position == getItemCount() - 1)
            return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Each known state shows at most one footer view and hides the rest; a code outside
            // 1103 to 1109 matches no case and leaves the views as last bound.
            switch (getState()) {
                case 1103: // loading
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1104: // waiting to load more
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1105: // no more data
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1106: // loading failed
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.VISIBLE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1107: // loaded
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    break;
                case 1108: // empty
                    footerViewHolder.emptyView.setVisibility(View.VISIBLE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadAllView.setVisibility(View.GONE);
                    break;
                case 1109: // everything loaded
                    footerViewHolder.loadAllView.setVisibility(View.VISIBLE);
                    footerViewHolder.emptyView.setVisibility(View.GONE);
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.againView.setVisibility(View.GONE);
                    footerViewHolder.noMoreView.setVisibility(View.GONE);
                    footerViewHolder.loadMoreView.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof FeedViewHolder) {
            FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
            // Feed positions run from 0 to size-1, because the footer takes the last position.
            final MyConsumeEntity.DataBean.FeedBean feed = feeds.get(position);
            feedViewHolder.nameView.setText(feed.getTitle());
            feedViewHolder.timeView.setText(feed.getTime());
            feedViewHolder.costView.setText(feed.getCost());
            feedViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A record with no direct target ignores taps.
                    if(!StringUtils.isEmpty(feed.getDirect())){
                        AppUtils.openDirect(context,feed.getDirect(),false);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is the footer; any other type gets a feed row.
        if (viewType == 1) {
            return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false));
        }
        return new FeedViewHolder(inflater.inflate(R.layout.item_my_consume, parent, false));
    }

    static class FeedViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView costView;

        public FeedViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.tv_name);
            timeView = (TextView) v.findViewById(R.id.tv_time);
            // The cost is shown in the row's right-hand text view.
            costView = (TextView) v.findViewById(R.id.tv_right);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextView noMoreView;
        private TextView againView;
        private TextView loadMoreView;
        private ProgressBar progressBar;
        private RelativeLayout emptyView;
        private TextView loadAllView;


        public FooterViewHolder(View v) {
            super(v);
            noMoreView = (TextView) v.findViewById(R.id.tv_footer_nomore);
            againView = (TextView) v.findViewById(R.id.tv_footer_again);
            loadMoreView = (TextView) v.findViewById(R.id.tv_footer_loadmore);
            loadAllView = (TextView) v.findViewById(R.id.tv_footer_load_all);
            progressBar = (ProgressBar) v.findViewById(R.id.pro_footer);
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_footer);
            emptyView = (RelativeLayout) v.findViewById(R.id.rl_pai_reply_empty);
        }
    }

    public void setFeeds(List<MyConsumeEntity.DataBean.FeedBean> datum) {
        // A null or empty list is ignored, so the old feeds stay and the list is not cleared.
        if (datum != null && datum.size() > 0) {
            feeds.clear();
            feeds.addAll(datum);
            notifyDataSetChanged();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * True only in state 1104, the footer's load-more state.
     */
    public boolean isLoadMore() {
        return state == 1104;
    }
}
