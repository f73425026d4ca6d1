package com.qianfanyun.base.entity.webview;

/**
 * The share dialog's own actions on the shared object: copying the link, the blacklist state and
 * remark of a profile, and what a report is about (type 1 a user, 2 a merchant).
 */
public class LocalShareEntity {
    private String url;
    private int type;
    private String id;
    private boolean inBlacklist;
    private String remarkName;
    private String userName;
    private String extra;
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private int authorId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isInBlacklist() {
        return inBlacklist;
    }

    public void setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public LocalShareEntity(String url, int type, String id, boolean inBlacklist, String remarkName, String userName, String extra) {
        this.url = url;
        this.type = type;
        this.id = id;
        this.inBlacklist = inBlacklist;
        this.remarkName = remarkName;
        this.userName = userName;
        this.extra = extra;
    }

    /** A forum's (type 6): the user's follow state, where its board was opened from and the forum are the sheet's. */
    public LocalShareEntity(String id, String url, int type, int isFavor, boolean fromAllPlat, int childPlatIndex, Object forum) {
        this.id = id;
        this.url = url;
        this.type = type;
    }

    /** An item that only has its link to share. */
    public LocalShareEntity(String url, String extra) {
        this(url, 0, null, false, null, null, extra);
    }
}
