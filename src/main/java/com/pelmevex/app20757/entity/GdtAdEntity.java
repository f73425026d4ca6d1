package com.pelmevex.app20757.entity;

import android.view.ViewGroup;

import com.alibaba.fastjson.annotation.JSONField;

/** A GDT ad slot: the ad's id and type; the loaded ad view is kept for later binds. */
public class GdtAdEntity {

    public String android_ad_id;
    public int ad_type;
    @JSONField(serialize = false, deserialize = false)
    private ViewGroup viewGroup;

    public String getAndroid_ad_id() {
        return android_ad_id;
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
