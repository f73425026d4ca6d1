/*
 * A Runnable that keeps a DownloadCallback reference and does nothing when run;
 * DownloadCallback.onFailure posts it.
 */
package com.pelmevex.app20757.activity.photo.adapter;

public class EmptyRunnable implements Runnable {
    public final DownloadCallback callback;

    public EmptyRunnable(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
