package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * A picture or video picked for a post: its path on the device, its type (0 picture, 1 video), how far its upload is (2 done) and its URL once uploaded.
 */
public class FileEntity implements Serializable {
    private String path;
    private int type;
    private int uploadState;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
