/*
 * Click handler for the original-image bar of one pager page. It holds the entity and every view
 * of that page, and the download callbacks read these public fields to update the same page.
 */
package com.pelmevex.app20757.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app20757.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import lib.media.core.net.download.ImageDownloader;

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView textView;
    public final RelativeLayout layout;
    public final PhotoImageView photoImageView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter, PhotoPreviewEntity entity, TextView textView,
                                 RelativeLayout layout, PhotoImageView photoImageView) {
        this.adapter = adapter;
        this.entity = entity;
        this.textView = textView;
        this.layout = layout;
        this.photoImageView = photoImageView;
    }

    @Override
    public void onClick(View v) {
        // Only an idle entity (state 0) starts a download. Taps while the state is 1 or 2 do
        // nothing, so repeated taps on the bar start no second job.
        if (entity.state == 0) {
            entity.state = 1;
            textView.setText("0%");
            // The target is the adapter's hashed cache path, which is the same file
            // instantiateItem checks, so a finished download is loaded from disk the next time the
            // page is built.
            final String destinationUrl = adapter.getCachePath(entity.big_src);
            ImageDownloader.INSTANCE.download(entity.big_src, destinationUrl, new DownloadCallback(DownloadClickListener.this));
        }
    }
}
