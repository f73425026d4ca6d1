/*
 * Only draws the letters, in equal cells filling the view's height; it has no touch handling, so
 * picking a letter is left to whoever uses it.
 */
package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The letter index down the side of an alphabetical list: draws # and A to Z, one under another. */
public class SideBar extends View {

    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes the 11 sp text follow the user's font-size setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The height is split into 27 equal cells, with each baseline a quarter cell above its
        // cell's bottom. For example, a height of 540 gives cells of 20, "#" at y 15 and "A" at y
        // 35.
        float cell = getHeight() / (float) LETTERS.length();
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, cell * (i + 1) - cell / 4, paint);
        }
    }
}
