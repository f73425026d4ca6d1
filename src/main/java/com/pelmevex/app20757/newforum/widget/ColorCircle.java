/*
 * Draws a 24 dp color swatch: a disc of 10 dp radius in currentColor, over a disc of 12 dp radius.
 * The outer disc is a fixed color when selected and fully transparent otherwise, so selection
 * shows as a 2 dp ring. Changing the color or the selection through the setters triggers a redraw.
 */
package com.pelmevex.app20757.newforum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wangjing.utilslibrary.DensityUtil;

public class ColorCircle extends View {

    /**
     * Holds -1 until initView sets it to 24 dp in pixels; this is the size the view asks for when
     * the parent leaves the size open.
     */
    public int defaultSize = -1;
    public int mViewWidth;
    public int mViewHeight;
    public Context mCurrentContext;
    public Paint mDeafultPaint;
    public String currentColor = "#000000";
    public boolean isSelect = false;

    public ColorCircle(Context context) {
        this(context, null);
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mCurrentContext = context;
        mDeafultPaint = new Paint();
        initView();
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentContext = context;
        mDeafultPaint = new Paint();
        initView();
    }

    private void initView() {
        defaultSize = DensityUtil.dip2px(mCurrentContext, 24);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 设置宽度
         */
        int resultWidth = 0;

        // Width and height are resolved the same way, so with unconstrained specs both sides come
        // out at 24 dp.
        resultWidth = resolveMeasured(widthMeasureSpec, defaultSize);
        /**
         * 设置高度
         */
        int resultHeight = 0;

        resultHeight = resolveMeasured(heightMeasureSpec, defaultSize);
        /**
         * 设置控件大小
         */
        setMeasuredDimension(resultWidth, resultHeight);

    }

    /**
     * An exact spec wins outright. AT_MOST caps the 24 dp default at the available size: at
     * density 2 with 30 px available it returns 30, not 48. An unspecified spec returns the
     * default.
     */
    private int resolveMeasured(int measureSpec, int desired) {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desired);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = desired;
        }
        return result;
    }

    /**
     * 绘制当前颜色
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The circles are placed at fixed dp offsets, not from the measured size, so a view larger
        // than 24 dp draws in its top-left corner.
        if (isSelect) {
            {//绘制外圆(边框)
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                //设置画笔颜色
                paint.setColor(Color.parseColor("#4B8DFF"));
                canvas.drawCircle(DensityUtil.dip2px(mCurrentContext, 12), DensityUtil.dip2px(mCurrentContext, 12), DensityUtil.dip2px(mCurrentContext, 12), paint);
            }
        } else {
            {//绘制外圆(边框)
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                //设置画笔颜色
                paint.setColor(Color.parseColor("#00000000"));
                canvas.drawCircle(DensityUtil.dip2px(mCurrentContext, 12), DensityUtil.dip2px(mCurrentContext, 12), DensityUtil.dip2px(mCurrentContext, 12), paint);
            }
        }

        {//绘制内圆
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            //设置画笔颜色
            paint.setColor(Color.parseColor(currentColor));
            canvas.drawCircle(DensityUtil.dip2px(mCurrentContext, 12), DensityUtil.dip2px(mCurrentContext, 12), DensityUtil.dip2px(mCurrentContext, 10), paint);
        }
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
        invalidate();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        invalidate();
    }
}
