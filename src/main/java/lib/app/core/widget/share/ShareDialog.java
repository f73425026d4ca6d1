package lib.app.core.widget.share;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * The share panel. Stand-in: the share SDKs (WeChat, QQ, Weibo via Umeng) are not rebuilt, so it
 * hands the title and link to the system's share sheet.
 */
public class ShareDialog {

    private final Context context;

    private ShareDialog(Context context) {
        this.context = context;
    }

    /** Shares the entity's title and link (the local entity's in-app actions are not offered). */
    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Object extra) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + " " + shareEntity.getLink());
        Intent chooser = Intent.createChooser(send, shareEntity.getTitle());
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Builds the panel for a kind of item (2: a user, 6: a forum). */
    public static class Builder {
        private final Context context;

        public Builder(Context context, int from) {
            this.context = context;
        }

        public ShareDialog build() {
            return new ShareDialog(context);
        }
    }
}
