package com.pelmevex.app20757.util;

import android.content.Context;
import android.os.Bundle;

import lib.common.http.HttpClient;
import shared.app.core.util.PageNavigator;

/** Opens a web page; a path without a scheme is a page of the app's server. */
public class WebJumpUtil {

    public static void openUrl(Context context, String url, Bundle extras) {
        PageNavigator.navigate(context, url.contains("://") ? url : HttpClient.getBaseUrl() + url, extras);
    }
}
