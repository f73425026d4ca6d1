package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/** A user's voice introduction: its file and its length in seconds. */
public class AudioInfoEntity implements Serializable {
    private String url;
    private int attach_time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }
}
