package e.d.a.t;

/** Image address helper of the chat entities. */
public final class ImageUrlHelper {

    private ImageUrlHelper() {
    }

    /** The image address ready to load: trimmed, and a scheme-relative one ("//host/x") given https. */
    public static String formatImageUrl(String url) {
        String trimmed = url.trim();
        return trimmed.startsWith("//") ? "https:" + trimmed : trimmed;
    }
}
