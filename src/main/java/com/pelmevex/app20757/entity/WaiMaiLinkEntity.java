/*
 * Link reply: an h5 string and a WechatBean of appid, page, mini_direct, qrcode and gid strings.
 */
package com.pelmevex.app20757.entity;

public class WaiMaiLinkEntity {
    public String h5;

    public WechatBean wechat;

    public static class WechatBean {
        public String appid;
        public String page;
        public String mini_direct; //跳转到小程序的链接
        public String qrcode;
        public String gid;
    }
}
