package com.pelmevex.app20757.http.config;

import lib.common.http.HttpClient;

/** The older screens' server paths, made absolute against the server's base URL. */
public class ApiUrls {

    /** The image captcha picture of the older SMS login. */
    public static final String VERIFY_IMAGE = "user/captcha-image";

    public static String buildUrl(String path) {
        return HttpClient.getBaseUrl() + path;
    }
}
