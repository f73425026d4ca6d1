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
}
