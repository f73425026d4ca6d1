package shared.app.common.scroll;

import lib.app.module.scroll.ScrollableHelper;

/** A page under a collapsing header: the header's helper follows it. */
public interface ScrollableContainer extends ScrollableHelper.ScrollableChild {

    /** Whether the page can scroll on: direction negative for up, positive for down. */
    boolean canScroll(int direction);
}
