package com.pelmevex.app20757.util;

/** Constants that pages are opened with. */
public final class StaticUtil {

    private StaticUtil() {
    }

    public static final class ShortVideoFragment {

        /** How the short-video channel is shown: which list it is. */
        public static final class TYPE {
            /** As a tab of the main screen. */
            public static final int MAIN_TAB = 1;
            /** As a page of its own. */
            public static final int NEW_PAGE = 2;
        }
    }
}
