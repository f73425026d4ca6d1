package lib.common.utils.url;

import android.net.Uri;

import java.util.Map;

/** The link of one of the app's web pages: app/page with the parameters as its query. */
public class UrlBuilder {

    public static String build(String app, String page, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().appendEncodedPath(app).appendEncodedPath(page);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
