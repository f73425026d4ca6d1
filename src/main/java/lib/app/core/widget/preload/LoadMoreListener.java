package lib.app.core.widget.preload;

/** What a list's load-more (RecyclerViewMoreLoader) asks of its page: its state, and the next page. */
public interface LoadMoreListener {

    /** How many rows before the end the next page is asked for. */
    int getPreloadCount();

    boolean isLoading();

    boolean isLoadMoreEnabled();

    boolean hasMore();

    void onLoadMore();
}
