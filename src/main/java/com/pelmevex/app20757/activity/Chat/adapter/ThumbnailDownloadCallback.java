/*
 * Redraws the one chat row at the position given at construction, once the SDK reports that its
 * thumbnail download succeeded. Errors and progress reports are ignored.
 */
package com.pelmevex.app20757.activity.Chat.adapter;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

/** Redraws a video row once its thumbnail has downloaded. */
public class ThumbnailDownloadCallback implements EMCallBack {

    private final ChatActivityAdapter adapter;
    private final int position;

    public ThumbnailDownloadCallback(ChatActivityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        // Adapter notifications belong on the main thread, and the SDK callback may run elsewhere,
        // so the change is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> adapter.notifyItemChanged(position));
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
