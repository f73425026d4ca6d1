package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * A vertical list under a pull-to-refresh spinner that counts its pages: each page handed to
 * setData moves it to the next one, and a page shorter than the page size marks the end.
 */
public class PullRefreshRecycleView extends FrameLayout {

    protected final SwipeRefreshLayout swipeRefreshLayout;
    protected final RecyclerView recyclerView;
    protected int mPage = 1;
    protected int mPageSize = 10;
    protected boolean loadMoreEnabled = true;
    protected boolean loading;
    protected boolean noMore;
    protected SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Loads the first page again, on a pull or a refresh. */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setmPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /** The page asked for has come in (the adapter already holds it). */
    public void setData(List<?> page) {
        noMore = page == null || page.size() < mPageSize;
        mPage++;
        resetState();
        notifyDataSetChanged();
    }

    /** Back to the first page, with more pages expected. */
    public void reset() {
        mPage = 1;
        noMore = false;
        resetState();
    }

    /** Back to the first page, at the top of the list, and has it loaded again. */
    public void refresh() {
        reset();
        recyclerView.scrollToPosition(0);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    /** Ends the refresh or load that is showing. */
    public void resetState() {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    public void notifyDataSetChanged() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
