package com.wangjing.dbhelper.model;

/**
 * A picture path of a short post kept for publishing (paiPublish: the post).
 */
public class ImagePathEntity {
    private Long id;
    private Long paiPublish;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaiPublish() {
        return paiPublish;
    }

    public void setPaiPublish(Long paiPublish) {
        this.paiPublish = paiPublish;
    }
}
