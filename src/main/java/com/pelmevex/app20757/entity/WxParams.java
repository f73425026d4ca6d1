/*
 * Bundles the WeChat mini-program target and share text for passing between components, which is
 * why it implements Serializable. No serialVersionUID is declared, so Java derives one from the
 * class structure. Adding, removing or retyping a field therefore changes the serialized identity,
 * and instances written before the change can no longer be read.
 */
package com.pelmevex.app20757.entity;

import java.io.Serializable;

/**
 *   微信小程序参数
 */

public class WxParams implements Serializable{
    public String wxUserName ;
    public String wxPath ;
    public String title ;
    public String text ;
    public String imageUrl ;
    /**
     * Plain int with a default of 0 when not set.
     */
    public int    share_model;

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getShare_model() {
        return share_model;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    @Override
    public String toString() {
        // Prints all six fields, with Strings in single quotes; an unset path prints as
        // wxPath='null' because string concatenation renders null as the text null.
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
