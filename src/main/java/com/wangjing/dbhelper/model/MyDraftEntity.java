package com.wangjing.dbhelper.model;

/**
 * A draft of the older drafts box; pid names its short post (Pai_PublishEntity), if any.
 */
public class MyDraftEntity {
    private Long id;
    private Long pid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
