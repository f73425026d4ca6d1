/*
 * Holds one attachment's display data as plain fields, each with a getter and setter and no
 * checks. Unset strings stay null and unset sizes stay 0. Being Serializable, these entities can
 * be put into an Intent or Bundle extra.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/** One attached picture (or video) handed to the photo viewer. */
public class AttachesEntity implements Serializable {
    private String url;
    private String big_url;
    /**
     * width and height stay 0 when never set, so any aspect ratio worked out from them needs a
     * zero check first.
     */
    private int width;
    private int height;
    private String video_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
