package lib.base.common.widget.share;

/** Hears the share dialog's actions on a profile; a page overrides those it handles. */
public class ShareCallback {

    public void onAddBlacklistClick() {
    }

    public void onRemoveBlacklistClick() {
    }
}
