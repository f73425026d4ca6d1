/*
 * Describes one song as plain properties. Every field is a primitive or a String, so the
 * Serializable marker alone lets it serialize.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A song on the device (from the media store): its title, singer, length and file, and the URL it
 * has once uploaded.
 */
public class SongEntity implements Serializable {
    /**
     * A primitive long, so an unset id reads 0 rather than null.
     */
    private long id;
    private String title;
    private String singer;
    private long duration;
    private String filePath;
    /**
     * Stays null until setFileUrl is called, unlike filePath, which is set separately.
     */
    private String fileUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
