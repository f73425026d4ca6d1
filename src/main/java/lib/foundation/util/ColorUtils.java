package lib.foundation.util;

/** Colour helpers. */
public class ColorUtils {
    public static final ColorUtils instance = new ColorUtils();

    /** The colour with its opacity set to fraction (0 transparent, 1 opaque). */
    public int blend(int color, float fraction) {
        int alpha = Math.round(Math.max(0f, Math.min(1f, fraction)) * 255);
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
