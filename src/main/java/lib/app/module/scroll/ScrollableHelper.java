package lib.app.module.scroll;

import android.view.View;

/**
 * Follows the scrolling page under a collapsing header (the profile's tabs).
 */
public class ScrollableHelper {

    /** A page the header follows: its scrolling view. */
    public interface ScrollableChild {
        View getScrollableView();
    }

    private ScrollableChild scrollTarget;

    /** The page whose list the header follows (the selected tab's). */
    public void setScrollTarget(ScrollableChild scrollTarget) {
        this.scrollTarget = scrollTarget;
    }

    /** Whether the followed page shows its top, so that pulling down opens the header again. */
    public boolean isTop() {
        View view = scrollTarget == null ? null : scrollTarget.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
