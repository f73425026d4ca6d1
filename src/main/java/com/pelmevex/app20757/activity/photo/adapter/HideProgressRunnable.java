/*
 * Posted by DownloadCallback one second after progress reaches 100, it hides the page's
 * original-image bar by setting its layout to GONE.
 */
package com.pelmevex.app20757.activity.photo.adapter;

import android.view.View;

public class HideProgressRunnable implements Runnable {
    public final DownloadCallback callback;

    public HideProgressRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.clickListener.layout.setVisibility(View.GONE);
    }
}
