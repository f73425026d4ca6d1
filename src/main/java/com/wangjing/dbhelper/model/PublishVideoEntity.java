package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** The video of a post being published (a short post kept for publishing). */
public class PublishVideoEntity implements Serializable {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
