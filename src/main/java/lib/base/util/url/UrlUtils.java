package lib.base.util.url;

/** Makes an image address loadable: a scheme-relative one ("//host/a.png") gets http:. */
public class UrlUtils {

    public static String formatUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "http:" + url;
        }
        return url;
    }
}
