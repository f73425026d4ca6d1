/*
 * The share payload is a bean filled mostly through its single constructor, which sets ten of the
 * thirteen fields. userName, userAvatar and isUser can only be set through their setters, so they
 * stay null, null and 0 until then. There is no no-arg constructor.
 */
package com.qianfanyun.base.entity.webview;

/**
 * What a share carries: the shared object's id, title, link, text and picture, its type (2 a
 * profile) and the page's direct link, plus the profile owner's name, avatar and kind.
 */
public class ShareEntity {
    private String id;
    private String title;
    private String url;
    private String content;
    private String pic;
    /**
     * type and the three is-fields are plain ints. Nothing in this class checks their values.
     */
    private int type;
    private int isVideo;
    private int isWebShare;
    private int isPersonShare;
    private String direct;
    /**
     * Not set by the constructor. These stay null (isUser stays 0) unless a setter is called after
     * construction.
     */
    private String userName;
    private String userAvatar;
    private int isUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getIsWebShare() {
        return isWebShare;
    }

    public void setIsWebShare(int isWebShare) {
        this.isWebShare = isWebShare;
    }

    public int getIsPersonShare() {
        return isPersonShare;
    }

    public void setIsPersonShare(int isPersonShare) {
        this.isPersonShare = isPersonShare;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    /**
     * The parameters are assigned in order. isVideo, isWebShare and isPersonShare are three
     * adjacent ints, so swapping two of them at a call site still compiles but stores the wrong
     * flags.
     */
    public ShareEntity(String id, String title, String url, String content, String pic, int type, int isVideo, int isWebShare, int isPersonShare, String direct) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.content = content;
        this.pic = pic;
        this.type = type;
        this.isVideo = isVideo;
        this.isWebShare = isWebShare;
        this.isPersonShare = isPersonShare;
        this.direct = direct;
    }
}
