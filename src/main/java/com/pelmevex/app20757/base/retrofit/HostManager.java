package com.pelmevex.app20757.base.retrofit;

import lib.common.http.HttpClient;

/** The server's host: the configured base URL (HttpClient's setting), which web pages are under. */
public class HostManager {

    public static String HOST = HttpClient.getBaseUrl();
}
