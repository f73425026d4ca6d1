package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/**
 * The share panel's in-app actions for a forum (kind 6): its id and link, whether the user follows
 * it, where the board was opened from, and the forum itself.
 */
public class LocalShareEntity implements Serializable {

    private final String id;
    private final String url;
    private final int from;
    private final int isFavor;
    private final boolean fromAllPlat;
    private final int childPlatIndex;
    private final Object forum;

    public LocalShareEntity(String id, String url, int from, int isFavor, boolean fromAllPlat, int childPlatIndex, Object forum) {
        this.id = id;
        this.url = url;
        this.from = from;
        this.isFavor = isFavor;
        this.fromAllPlat = fromAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.forum = forum;
    }

    public String getUrl() {
        return url;
    }

    public int getIsFavor() {
        return isFavor;
    }
}
