package lib.app.core.activity.photo.editpic.view.listener;

/** Told by the picture editor's view when its undo actions become possible or impossible. */
public interface DoodleMaskListener {

    /** Whether there is a mosaic stroke to take back. */
    void onBackEnabledChanged(boolean enabled);

    /** Whether the current mode has a stroke to undo. */
    void onCancelEnabledChanged(boolean enabled);
}
