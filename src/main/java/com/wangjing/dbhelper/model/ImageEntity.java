package com.wangjing.dbhelper.model;

/**
 * A picture of a draft of the older drafts box (pid: the draft).
 */
public class ImageEntity {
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
