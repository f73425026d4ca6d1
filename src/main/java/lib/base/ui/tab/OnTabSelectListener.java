package lib.base.ui.tab;

/** Told when a tab of a tab layout is selected, selected again, left, or scrolled to. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabUnselect(int position);

    void onTabScroll(int position);
}
