package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One photo of a user's dating album. maskStatus is set by the viewer's page: 3 shows it, any
 * other value masks it (past the first photo).
 */
public class PhotoInfoEntity implements Serializable {
    private String url;
    private String big_url;
    private int width;
    private int height;
    private String video_url;
    private int maskStatus;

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

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }
}
