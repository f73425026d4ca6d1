/*
 * The reward target, held as a serializable bean with plain accessors and no checks. targetType is
 * stored as given; nothing limits it to the two values described below.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/** What a reward is for: the user rewarded and the post (type 1 a forum post, 2 a short video). */
public class RewardDataEntity implements Serializable {
    /**
     * The int fields default to 0 when never set, so a toUid of 0 may simply mean it was never
     * filled in.
     */
    private int toUid;
    private int targetType;
    /**
     * Null until set.
     */
    private String targetLink;
    private int targetTid;
    private int targetSource;
    /**
     * Defaults to false and changes only through setNeedUrl.
     */
    private boolean needUrl;

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }
}
