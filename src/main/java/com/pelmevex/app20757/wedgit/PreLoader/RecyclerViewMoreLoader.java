/*
 * Attached as a scroll listener, it finds the last visible position on each downward scroll and
 * asks the LoadMoreListener for the next page when that position is near the end. The listener
 * holds all the paging state (enabled, loading, more, preload count); this class keeps only the
 * listener.
 */
package com.pelmevex.app20757.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import lib.app.core.widget.preload.LoadMoreListener;

/**
 * Asks for the next page when the list is scrolled down to within getPreloadCount rows of its end,
 * while load-more is on, nothing is loading and there is more.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;

    public RecyclerViewMoreLoader(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Upward and zero scrolls are ignored, as is a list without a layout manager, or one whose
        // listener is off, busy or out of pages.
        if (dy <= 0 || layoutManager == null || !listener.isLoadMoreEnabled() || listener.isLoading() || !listener.hasMore()) {
            return;
        }
        int last = -1;
        // GridLayoutManager extends LinearLayoutManager, so it takes this branch. Any other
        // manager leaves last at −1 and never triggers a load.
        if (layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        // For example, with 20 items and a preload count of 3, it fires once the last visible
        // position is ≥ 16. Nothing is marked as loading here, so each further downward scroll
        // calls onLoadMore again until the listener reports isLoading.
        if (last >= 0 && last >= layoutManager.getItemCount() - 1 - listener.getPreloadCount()) {
            listener.onLoadMore();
        }
    }
}
