package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/**
 * What is shared: the item's id, title, link, text, picture and kind (2: a user, 6: a forum), the
 * share panel's three options, and the item's direct link in the app.
 */
public class ShareEntity implements Serializable {

    private final String id;
    private final String title;
    private final String link;
    private final String content;
    private final String imageUrl;
    private final int from;
    private final String direct;

    public ShareEntity(String id, String title, String link, String content, String imageUrl, int from,
                       int optionA, int optionB, int optionC, String direct) {
        this.id = id;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.direct = direct;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public String getDirect() {
        return direct;
    }
}
