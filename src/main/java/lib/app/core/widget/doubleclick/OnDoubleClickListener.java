package lib.app.core.widget.doubleclick;

/** Told when a bar is tapped twice in quick succession (e.g. to scroll back up and refresh). */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
