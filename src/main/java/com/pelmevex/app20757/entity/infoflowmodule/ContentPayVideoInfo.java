/*
 * Stores one paid video as a Serializable bean. Besides the server's fields it keeps
 * currentProgress, a long position that setCurrentProgress writes and getCurrentProgress reads
 * back. No method here checks need_buy or chooses between video and url; callers make that choice.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

import java.io.Serializable;

/**
 * A paid-content video. need_buy is 1 while the signed-in user has not bought a priced video;
 * the server then sends neither its video nor its url. url, when set, is a page that plays it.
 */
public class ContentPayVideoInfo implements Serializable {

    private int id;
    private String title;
    private String description;
    private String cover;
    private String video;
    private String url;
    /**
     * price is a String, so it keeps the server's formatting; comparing or summing prices needs
     * parsing.
     */
    private String price;
    /**
     * need_buy is an int rather than a boolean, so test it against 1 exactly.
     */
    private int need_buy;
    /**
     * view_num, reply_num and like_num are Strings shown as sent; raising a like count locally
     * means parsing like_num first and writing the result back with setLike_num.
     */
    private String view_num;
    private String reply_num;
    private String like_num;
    /**
     * is_like is a primitive boolean, so it reads false when never set.
     */
    private boolean is_like;
    /**
     * currentProgress defaults to 0; its unit is whatever the callers of setCurrentProgress pass.
     */
    private long currentProgress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNeed_buy() {
        return need_buy;
    }

    public void setNeed_buy(int need_buy) {
        this.need_buy = need_buy;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }
}
