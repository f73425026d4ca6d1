package com.hyphenate.chat;

import java.io.File;

/** Stand-in for Hyphenate IM (not served): a picture with its thumbnail and size. */
public class EMImageMessageBody extends EMFileMessageBody {
    private String thumbnailUrl;
    private int width;
    private int height;

    public EMImageMessageBody(File image) {
        super(image.getAbsolutePath());
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reports the file's download status; the SDK tracks the thumbnail's status separately.
     */
    public EMDownloadStatus thumbnailDownloadStatus() {
        return downloadStatus();
    }
}
