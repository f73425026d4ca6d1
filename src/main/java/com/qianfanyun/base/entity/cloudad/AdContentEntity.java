package com.qianfanyun.base.entity.cloudad;

/** The content the cloud ad service answers for a position (img_show_type 0: none). */
public class AdContentEntity {

    public int img_show_type;

    public int getImg_show_type() {
        return img_show_type;
    }
}
