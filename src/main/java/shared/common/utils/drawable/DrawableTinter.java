/*
 * Mutates the drawable before tinting so other drawables that share its state keep their colour;
 * callers must use the returned drawable.
 */
package shared.common.utils.drawable;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a drawable in one colour. */
public class DrawableTinter {

    public static Drawable tint(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
