/*
 * Applies a finished download through the handler: unless the adapter's activity is already
 * destroyed, it marks the entity done and shows the downloaded file at path in the page's image
 * view.
 */
package com.pelmevex.app20757.activity.photo.adapter;

public class OnSuccessRunnable implements Runnable {
    public final DownloadCallback callback;
    public final String path;

    public OnSuccessRunnable(DownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        // When the activity is destroyed, both steps are skipped, so no view of the closed screen
        // is touched.
        if (!PhotoSeeAndSaveChatAdapter.getActivity(callback.clickListener.adapter).isDestroyed()) {
            callback.clickListener.entity.state = 2;
            callback.clickListener.photoImageView.showOriginal(path, false);
        }
    }
}
