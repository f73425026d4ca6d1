/*
 * A list dialog built through its Builder, which passes on only the context, the share type and
 * the report flag. Each show stores the share entities and lists a copy-link item. It adds a
 * blacklist item only for a profile share (type 2) with report on and a local entity present, and
 * that item's label follows the entity's blacklist flag. onItem matches the chosen label: copy
 * puts the share URL on the clipboard, and the blacklist items call the ShareCallback.
 */
package lib.app.module.widget.dialog;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.common.widget.share.ShareCallback;

/**
 * The share sheet: copies the shared link, and on another user's profile (report shown) puts the
 * user on the blacklist or takes them off through the page's ShareCallback. No share platform is
 * served here, so none is offered.
 */
public class ShareDialog {
    private final Context context;
    private final int type;
    private boolean showReport;
    private boolean followed;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;
    /**
     * Starts as a new instance, so a blacklist click before setShareCallback still has an object
     * to call.
     */
    private ShareCallback shareCallback = new ShareCallback();
    private AlertDialog dialog;

    private ShareDialog(Builder builder) {
        this.context = builder.context;
        this.type = builder.type;
        this.showReport = builder.showReport;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Changes the flag on the stored local entity only. An open sheet keeps its label, and the
     * next show reads the new flag. Before any show the entity is null and the call does nothing.
     */
    public void setInBlacklist(boolean inBlacklist) {
        if (localShareEntity != null) {
            localShareEntity.setInBlacklist(inBlacklist);
        }
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Like setShareContent and showShare, this opens the sheet at once instead of only storing the
     * data.
     */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap poster) {
        show(shareEntity, localShareEntity, poster);
    }

    public void setShareContent(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap poster) {
        show(shareEntity, localShareEntity, poster);
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap poster) {
        show(shareEntity, localShareEntity, poster);
    }

    /** Opens the sheet for the content. */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap poster) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        final List<String> items = new ArrayList<>();
        items.add("复制链接");
        // Example: with report on, type 2 and a local entity already in the blacklist, the sheet
        // has two items, copy and remove. With type 1 it has copy alone.
        if (showReport && localShareEntity != null && type == 2) {
            items.add(localShareEntity.isInBlacklist() ? "移出黑名单" : "拉黑");
        }
        // Items are matched back by their label, so the case strings in onItem must equal the
        // labels added above.
        dialog = new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (d, which) -> onItem(items.get(which)))
                .show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void onItem(String item) {
        switch (item) {
            case "复制链接":
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // With no share entity an empty string is copied, so the copy still succeeds.
                clipboard.setPrimaryClip(ClipData.newPlainText("url", shareEntity == null ? "" : shareEntity.getUrl()));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case "拉黑":
                shareCallback.onAddBlacklistClick();
                break;
            case "移出黑名单":
                shareCallback.onRemoveBlacklistClick();
                break;
            default:
                break;
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private boolean showReport;

        /** type: what is shared (2 a profile). */
        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setShowFriend(boolean showFriend) {
            return this;
        }

        public Builder setShowWeibo(boolean showWeibo) {
            return this;
        }

        public Builder setShowFavorite(boolean showFavorite) {
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public Builder setIsOther(boolean other) {
            return setShowFriend(other);
        }

        public Builder setIsFollowedOther(boolean followedOther) {
            return setShowWeibo(followedOther);
        }

        /**
         * A true value turns on the blacklist item for type 2 shares.
         */
        public Builder setIsNotLoginUser(boolean notLoginUser) {
            return setShowReport(notLoginUser);
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
