package lib.app.core.event.forum;

/**
 * Asks a forum board's tab page to load again from its first page: the page of tab tabId, or the
 * page at tabIndex with the filter popup's sort (-1: keep the sort).
 */
public class ForumRefreshEvent {

    private int tabId = -1;
    private int tabIndex = -1;
    private int sort = -1;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
