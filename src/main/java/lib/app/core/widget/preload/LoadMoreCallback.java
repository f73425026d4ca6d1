package lib.app.core.widget.preload;

/** The load-more listener, under the name some pages give it. */
public interface LoadMoreCallback extends LoadMoreListener {
}
