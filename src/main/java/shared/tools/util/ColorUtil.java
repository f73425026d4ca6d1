package shared.tools.util;

import android.graphics.Color;

/** Colour helpers. */
public final class ColorUtil {

    public static final ColorUtil INSTANCE = new ColorUtil();
    public static final ColorUtil instance = INSTANCE;

    private ColorUtil() {
    }

    /** The colour with its alpha set to alpha (0 transparent .. 1 opaque). */
    public int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255), Color.red(color), Color.green(color), Color.blue(color));
    }
}
