package lib.kit.tools.text;

/** Image addresses as the loader takes them. */
public class ImageUrlUtils {

    /** A scheme-relative address ("//host/…") gets https; null becomes "". */
    public static String formatImageUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.startsWith("//") ? "https:" + url : url;
    }
}
