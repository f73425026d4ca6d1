package com.qianfanyun.base.entity.event.pai;

/** A greeting picked in the say-hi dialog opened by the page tag, for the user uid. */
public class PaiGreetEvent {
    private String tag;
    private int uid;
    private int notifytext_id;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }

    public PaiGreetEvent(String tag, int uid, int notifytext_id) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }
}
