package com.wangjing.dbhelper.model;

/**
 * A short post (pai) kept for publishing; video names its video row.
 */
public class Pai_PublishEntity {
    private Long id;
    private Long video;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }
}
