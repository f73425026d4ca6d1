/*
 * Binding state as a nullable Integer, the links held in auth_url, and one further link in
 * elm_url.
 */
package com.pelmevex.app20757.entity;

public class WaiMaiAuthorizationEntity {
    public Integer bind;// 绑定状态
    public AuthUrlBean auth_url;//绑定链接 url：H5链接；mobile_url：小程序page链接
    public String elm_url;// 饿了么链接

    public static class AuthUrlBean {
        public String url;// H5链接
        public String mobile_url;//小程序page链接
    }
}
