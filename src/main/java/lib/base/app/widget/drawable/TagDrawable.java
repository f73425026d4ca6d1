/*
 * A Drawable that sizes itself from its text. Its width is the measured text plus one padding on
 * each side, and its height is the font's ascent-to-descent span plus one padding. Text size,
 * padding and radius are dp values scaled by the screen density, which is read once in the
 * constructor. draw fills the bounds with the background and centres the text vertically in them.
 */
package lib.base.app.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A small tag: the text in textColor on a (rounded, when asked) rectangle of bgColor. */
public class TagDrawable extends Drawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float radius;

    public TagDrawable(Context context, String text, int textColor, int bgColor, boolean rounded) {
        float density = context.getResources().getDisplayMetrics().density;
        this.text = text;
        textPaint.setColor(textColor);
        textPaint.setTextSize(11 * density);
        bgPaint.setColor(bgColor);
        padding = 4 * density;
        // Example: at density 3 the text is 33 px, the padding 12 px and the corner radius 6 px,
        // or 0 when rounded is false.
        radius = rounded ? 2 * density : 0;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (textPaint.measureText(text) + 2 * padding);
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Only one padding is added to the height, which leaves half of it above and half below
        // once the text is centred.
        return (int) (metrics.descent - metrics.ascent + padding);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRoundRect(new RectF(bounds), radius, radius, bgPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent puts the text's middle
        // on the centre line of the bounds. Example: with ascent -30 and descent 8, the baseline
        // sits 11 px below the centre.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        // The text starts one padding in from the left edge and is drawn at its natural width, not
        // fitted to the bounds.
        canvas.drawText(text, bounds.left + padding, baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public String getText() {
        return text;
    }
}
