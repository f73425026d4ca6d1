/*
 * Draws a progress ring. setProgress clamps and stores the value and asks for a redraw, and onDraw
 * paints a faint full ring with a white arc over it whose length follows the stored value.
 */
package com.pelmevex.app20757.wedgit.listVideo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0-100).
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamping keeps the sweep between none and one full turn: 150 becomes 100 and -5 becomes
        // 0. invalidate makes onDraw run again with the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 4 dp stroke is converted to pixels, so the ring is equally thick on every screen
        // density.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The stroke is centred on the oval's edge, so insetting the oval by the stroke width
        // keeps the ring from being clipped at the view's edges.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawOval(oval, paint);
        paint.setColor(Color.WHITE);
        // The arc starts at -90 degrees, which is the top, and sweeps clockwise 3.6 degrees per
        // percent. Progress 25 gives a 90-degree quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
