package com.wangjing.dbhelper.model;

/**
 * A pushed notice as the chat list keeps it: who sent it (fromId, from_nick, from_imag), its text,
 * time (ms), read flag (1 read), the push's extra JSON (em_apns_ext) and the service it comes from.
 */
public class UMengInfoEntity {
    private String fromId;
    private String from_nick;
    private String from_imag;
    private String text;
    private long timestamp;
    private int isRead;
    private String em_apns_ext;
    private String serviceId;

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFrom_nick() {
        return from_nick;
    }

    public void setFrom_nick(String from_nick) {
        this.from_nick = from_nick;
    }

    public String getFrom_imag() {
        return from_imag;
    }

    public void setFrom_imag(String from_imag) {
        this.from_imag = from_imag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getEm_apns_ext() {
        return em_apns_ext;
    }

    public void setEm_apns_ext(String em_apns_ext) {
        this.em_apns_ext = em_apns_ext;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
