/*
 * Receives progress, success and failure from an ImageDownloader job that a DownloadClickListener
 * started, and writes the result back into that listener's entity and label. The entity's state is
 * 0 when idle, 1 while downloading and 2 when done. Progress text is stored on the entity so that
 * a rebuilt page can show it again. Success and the delayed bar hide run through HandlerUtil posts
 * of runnables that reach the same listener through clickListener.
 */
package com.pelmevex.app20757.activity.photo.adapter;

import androidx.annotation.NonNull;

import lib.base.util.HandlerUtil;
import lib.base.util.LogUtil;
import lib.media.core.net.download.DownloadListener;

public class DownloadCallback implements DownloadListener {
    public final DownloadClickListener clickListener;
    public DownloadCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(final int percent) {
        // At 100 the label switches to "已完成" and the bar is hidden one second later. Any other
        // value, such as 42, is stored and shown as "42%".
        if (percent == 100) {
            clickListener.entity.state = 2;
            clickListener.textView.setText("已完成");
            HandlerUtil.getInstance().postDelayed(new HideProgressRunnable(this), 1000);
        } else {
            String progress = percent + "%";
            clickListener.entity.progress = progress;
            clickListener.textView.setText(progress);
        }
    }

    @Override
    public void onSuccess(@NonNull String filePath) {
        // The success work is posted rather than run here, and OnSuccessRunnable checks the
        // activity before touching views.
        HandlerUtil.getInstance().post(new OnSuccessRunnable(this, filePath));
    }

    @Override
    public void onFailure(@NonNull String message) {
        LogUtil.error("PicDownloader............." + message);
        // entity.state and the bar are reset on failure, so a later tap starts the download again.
        clickListener.entity.state = 0;
        clickListener.textView.setText("查看原图");
        HandlerUtil.getInstance().post(new EmptyRunnable(this));
    }

}
