/*
 * Stand-in for Umeng share's platform names (the Umeng SDK is not served): the platforms the app
 * signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
