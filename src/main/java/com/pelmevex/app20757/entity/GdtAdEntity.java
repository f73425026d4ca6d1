package com.pelmevex.app20757.entity;

import android.view.ViewGroup;

import com.alibaba.fastjson.annotation.JSONField;

/** A GDT ad slot: the ad's id and type; the loaded ad view is kept for later binds. */
public class GdtAdEntity {

    public String android_ad_id;
    public String android_media_id;
    public int ad_type;
    public int full_screen;
    /** How long a splash ad shows, in seconds (0: 3 s). */
    public int timeout;
    @JSONField(serialize = false, deserialize = false)
    private ViewGroup viewGroup;

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getAd_type() {
        return ad_type;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
