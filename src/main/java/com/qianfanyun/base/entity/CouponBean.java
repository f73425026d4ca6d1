package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * A coupon as the server sends it. user_get_status is the holder's state: 2 used, 3 deleted,
 * 4 expired; 0, 1 and 5 are usable.
 */
public class CouponBean implements Serializable {
    public int id;
    public String name;
    public String remark;
    public String icon;
    public String desc;
    public String store_name;
    public String store_icon;
    public String store_desc;
    public String store_direct;
    public String qr_key;
    /** Expiry, in seconds. */
    public int expire_at;
    public int user_get_status;
}
