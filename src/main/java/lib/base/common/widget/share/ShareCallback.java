package lib.base.common.widget.share;

/** Hears the share dialog's actions on a profile; a page overrides those it handles. */
public class ShareCallback {

    public void onAddBlacklistClick() {
        onAddToBlacklist();
    }

    public void onRemoveBlacklistClick() {
        onRemoveFromBlacklist();
    }

    public void onAddToBlacklist() {
    }

    public void onRemoveFromBlacklist() {
    }
}
