/*
 * Holds an image message's fields as plain get/set pairs with no checks; until set, the strings
 * are null and width and height are 0.
 */
package com.wangjing.dbhelper.model.im.content;

/** An image message: the uploaded url, the local file and the size in pixels. */
public class QfImageMessageContent {
    private String url;
    private String local_path;
    private String cover;
    /**
     * Width and height start at 0, so an image whose size was never set reads as 0 by 0.
     */
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
