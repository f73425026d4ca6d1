/*
 * A Serializable holder for one post attachment, with a getter and setter for each field and no
 * logic. type is the only marker of what the entry is. Nothing here fills one address from
 * another, so url, thumb_url, play_url and origin_url each stay null unless they are set.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * A file attached to a post: its type (1 picture, 2 video), URL, size and the note written under it.
 */
public class CommonAttachEntity implements Serializable {
    /**
     * Types other than 1 and 2 are not rejected; any int is stored as given.
     */
    private int type;
    private String url;
    /**
     * width and height stay 0 when unset, so an aspect ratio computed from them needs a zero
     * check.
     */
    private int width;
    private int height;
    private String desc;
    private String thumb_url;
    private String play_url;
    private String origin_url;

    /**
     * origin_url is its own address beside url, and reading one never falls back to the other.
     */
    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** A video's cover picture. */
    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
