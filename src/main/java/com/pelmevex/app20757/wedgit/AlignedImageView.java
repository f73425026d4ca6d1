/*
 * Rebuilds the image matrix whenever the drawable, the size or the alignment changes. With the
 * MATRIX scale type, the picture then fills the width and sits at the top or the bottom. Other
 * scale types are left untouched.
 */
package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, with the MATRIX scale type, scales its picture to its width and aligns it
 * to its top or bottom edge.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        align();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        align();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        align();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        align();
    }

    private void align() {
        Drawable drawable = getDrawable();
        // The width is 0 before layout; onSizeChanged runs align again once the width is known.
        if (getScaleType() != ScaleType.MATRIX || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        // A view 1080 px wide and a 540x800 picture give a scale of 2, so the picture is drawn
        // 1600 px high.
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // In a view 1000 px high, the BOTTOM shift is 1000 - 1600 = -600, which shows the
            // lowest 1000 px; TOP keeps the shift at 0.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
