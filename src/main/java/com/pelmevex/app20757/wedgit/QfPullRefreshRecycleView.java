package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import java.util.List;

/**
 * The paging list of the info-flow pages: set up in one chain (loading view, empty text, refresh,
 * load-more listener, adapter). Scrolled to its end, it asks the listener for the next page; a
 * failed first page shows on the loading view.
 */
public class QfPullRefreshRecycleView extends PullRefreshRecycleView {

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    private final VirtualLayoutManager mLayoutManager;
    private LoadingView loadingView;
    private OnLoadMoreListener onLoadMoreListener;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.Adapter<?> adapter = view.getAdapter();
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (dy > 0 && adapter != null && manager instanceof LinearLayoutManager && loadMoreEnabled
                        && !loading && !noMore && onLoadMoreListener != null
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    onLoadMoreListener.onLoadMore(mPage);
                }
            }
        });
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /** The text that the loading view shows when there is nothing (set after the loading view). */
    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        if (loadingView != null) {
            loadingView.setEmptyText(emptyText, false);
        }
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    public QfPullRefreshRecycleView setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /** The layout manager that the module adapter lays its modules out with. */
    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public int getmPage() {
        return mPage;
    }

    public void resetPage() {
        reset();
    }

    /**
     * The page asked for has come in: the first page replaces the modules, a later one is added
     * under them, and a page without feed ends the paging. A first page with no module shows the
     * empty text on the loading view.
     */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        resetState();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(adapter instanceof BaseQfDelegateAdapter) || entity.getData() == null) {
            return;
        }
        BaseQfDelegateAdapter moduleAdapter = (BaseQfDelegateAdapter) adapter;
        if (mPage == 1) {
            moduleAdapter.setDataEntity(entity.getData());
        } else {
            moduleAdapter.addDataEntity(entity.getData());
        }
        moduleAdapter.updateLoadState(entity);
        List<?> feed = entity.getData().getFeed();
        noMore = feed == null || feed.isEmpty();
        if (mPage == 1 && loadingView != null && moduleAdapter.getAdapters().isEmpty()) {
            loadingView.showEmpty(false);
        }
        mPage++;
    }

    /** The page asked for failed: shown on the loading view while the list is still empty. */
    public void onLoadFailed(int code) {
        resetState();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (loadingView != null && (adapter == null || adapter.getItemCount() == 0)) {
            loadingView.showFailed(false, code);
        }
    }
}
