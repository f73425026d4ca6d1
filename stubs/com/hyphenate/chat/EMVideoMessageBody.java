package com.hyphenate.chat;

/** Stand-in for Hyphenate IM (not served): a video, its cover, length in seconds and size in bytes. */
public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private String thumbnailUrl;
    private final int duration;
    private final long videoFileLength;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long videoFileLength) {
        super(videoPath);
        this.localThumb = thumbPath;
        this.duration = duration;
        this.videoFileLength = videoFileLength;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return videoFileLength;
    }

    /**
     * Here the thumbnail's status is the video file's own download status, whereas the Hyphenate
     * SDK tracks the thumbnail download separately.
     */
    public EMDownloadStatus thumbnailDownloadStatus() {
        return downloadStatus();
    }
}
