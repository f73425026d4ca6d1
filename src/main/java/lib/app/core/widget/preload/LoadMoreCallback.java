package lib.app.core.widget.preload;

/**
 * The load-more listener, under the name some pages give it. Those pages may answer instead
 * whether they are refreshing (no next page meanwhile) and load the next page in loadMore().
 */
public interface LoadMoreCallback extends LoadMoreListener {

    default boolean isRefreshing() {
        return false;
    }

    default void loadMore() {
    }

    @Override
    default boolean isLoadMoreEnabled() {
        return !isRefreshing();
    }

    @Override
    default void onLoadMore() {
        loadMore();
    }
}
