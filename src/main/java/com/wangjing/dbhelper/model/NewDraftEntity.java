/*
 * Carries one saved draft as plain properties: its keys, the summary fields a list shows, the
 * attachment, and the full editor state as one JSON string. Every field is a String, a primitive
 * or a Long, so the Serializable marker alone is enough for the whole object to serialize with no
 * custom code.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A draft kept on the device (see DraftHelper): what the drafts box shows and the whole editor page as JSON (publishJson).
 */
public class NewDraftEntity implements Serializable {
    /**
     * The only boxed key, so it can be null, while every int and long field reads 0 until it is
     * set.
     */
    private Long draftId;
    private int targetId;
    private String uid;
    private String title;
    private String content;
    /**
     * A draft built without setState reads 0 here, as do targetId, attachType and type.
     */
    private int state;
    private String fid;
    private String forumName;
    private int attachType;
    private String attachUrl;
    /**
     * Kept as a plain string that nothing here parses or checks, so a malformed value shows up
     * only where it is read back.
     */
    private String publishJson;
    private int type;
    private long time;

    public Long getDraftId() {
        return draftId;
    }

    public void setDraftId(Long draftId) {
        this.draftId = draftId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getPublishJson() {
        return publishJson;
    }

    public void setPublishJson(String publishJson) {
        this.publishJson = publishJson;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
