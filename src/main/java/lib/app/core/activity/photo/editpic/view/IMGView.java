/*
 * Holds one picture and the strokes drawn on it. Touches in DOODLE or MOSAIC mode are mapped to
 * picture coordinates and gathered into Stroke paths, and each finished stroke goes to its own
 * list, so undoDoodle and undoMosaic take back the latest. render paints the picture, then the
 * mosaic strokes through a pixelated or blurred copy, then the coloured doodles; onDraw runs it
 * through the fit-to-view matrix, and saveBitmap runs it onto a picture-sized bitmap. In CLIP
 * mode, drags set clipRect and doRotate counts turns; both are only previewed until doClip bakes
 * them, with the strokes, into a new picture.
 */
package lib.app.core.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app20757.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app20757.activity.photo.editpic.core.MskStyleMode;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.activity.photo.editpic.view.listener.DoodleMaskListener;

/**
 * The picture editor's canvas: shows the picture fitted to the view, takes doodle and mosaic
 * strokes by touch (kept in picture coordinates so they can be undone one by one), and in clip
 * mode a dragged crop rectangle and quarter turns that doClip applies to the picture.
 */
public class IMGView extends View {

    /**
     * Widths are in picture pixels, since strokes are drawn in picture coordinates; on screen they
     * scale with the fit, e.g. half as wide when a 2000-pixel-wide picture fills a 1000-pixel
     * view.
     */
    private static final float DOODLE_WIDTH = 8f;
    private static final float MOSAIC_WIDTH = 40f;

    /**
     * One touch stroke. Colour and style are taken when it starts, so later pen or style changes
     * leave finished strokes as drawn; doodles use only color and mosaics only style.
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final MskStyleMode style;

        Stroke(int color, MskStyleMode style) {
            this.color = color;
            this.style = style;
        }
    }

    private Bitmap image;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.WHITE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private Stroke current;
    /**
     * Pixelated and blurred copies of the whole picture, built on first use by mosaicOf and
     * dropped whenever the picture changes.
     */
    private Bitmap blocks;
    private Bitmap blurred;
    /** Pending clip: the crop in picture coordinates and the quarter turns to apply. */
    private final RectF clipRect = new RectF();
    /**
     * Clockwise quarter turns, kept within 0..3.
     */
    private int quarterTurns;
    /**
     * Picture point where the current crop drag began.
     */
    private float downX;
    private float downY;
    private DoodleMaskListener doodleMaskListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoodleMaskListener(DoodleMaskListener listener) {
        this.doodleMaskListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        // Strokes and cached mosaics belong to the old picture, so they go, and the listener
        // learns that nothing is left to undo.
        doodles.clear();
        mosaics.clear();
        blocks = null;
        blurred = null;
        resetClip();
        notifyUndo();
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // Entering clip mode always starts from the whole, unturned picture.
        if (mode == IMGMode.CLIP) {
            resetClip();
        }
        // Which undo is possible depends on the mode, so it is announced again.
        notifyUndo();
        invalidate();
    }

    /** Sets the style of the mosaic strokes to come, and switches to the given mode. */
    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        mosaicStyle = style;
        // Only a real mode change goes through setMode, so picking another style in the current
        // mode skips its reset, notify and redraw.
        if (this.mode != mode) {
            setMode(mode);
        }
    }

    public void undoDoodle() {
        removeLast(doodles);
    }

    public void undoMosaic() {
        removeLast(mosaics);
    }

    private void removeLast(List<Stroke> strokes) {
        // On an empty list nothing happens and the listener is not called.
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            notifyUndo();
            invalidate();
        }
    }

    /** Back to the whole picture with no turn. */
    public void resetClip() {
        quarterTurns = 0;
        // Without a picture the old rectangle stays; setImageBitmap calls this again once a
        // picture is set.
        if (image != null) {
            clipRect.set(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    /** Drops the pending clip and leaves clip mode. */
    public void cancelClip() {
        resetClip();
        setMode(IMGMode.NONE);
    }

    /** Turns the pending clip a quarter clockwise. */
    public void doRotate() {
        // E.g. from 3 the next turn gives 0, back to upright.
        quarterTurns = (quarterTurns + 1) % 4;
        invalidate();
    }

    /**
     * Applies the pending crop and turn to the picture with its strokes drawn in (they can no
     * longer be undone), and leaves clip mode.
     */
    public void doClip() {
        // An empty crop (a drag that missed the picture) skips cropping, but the turn and mode are
        // still reset below.
        if (image != null && !clipRect.isEmpty()) {
            // Cropping the rendered copy bakes the strokes in, which is why both lists and the
            // mosaic caches are cleared afterwards.
            Bitmap whole = saveBitmap();
            Matrix turn = new Matrix();
            turn.setRotate(90f * quarterTurns);
            // createBitmap crops and then turns with the matrix; e.g. a 400x300 crop with one
            // quarter turn becomes a 300x400 picture.
            image = Bitmap.createBitmap(whole, Math.round(clipRect.left), Math.round(clipRect.top),
                    Math.round(clipRect.width()), Math.round(clipRect.height()), turn, true);
            doodles.clear();
            mosaics.clear();
            blocks = null;
            blurred = null;
        }
        resetClip();
        setMode(IMGMode.NONE);
    }

    /** The picture with its strokes, at the picture's size; null when there is no picture. */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        render(new Canvas(out));
        return out;
    }

    /**
     * Draws in picture coordinates, and the caller's canvas decides where that lands. Mosaics go
     * first so doodles stay on top of them.
     */
    private void render(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(MOSAIC_WIDTH);
        for (Stroke stroke : mosaics) {
            // The shader paints the hidden copy at the same coordinates, so a mosaic stroke shows
            // that copy exactly where it passes; black only keeps the paint opaque.
            paint.setShader(new BitmapShader(mosaicOf(stroke.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawPath(stroke.path, paint);
        }
        paint.setShader(null);
        // Leaves the paint at doodle width with no shader, which onDraw relies on for a doodle
        // still in progress.
        paint.setStrokeWidth(DOODLE_WIDTH);
        for (Stroke stroke : doodles) {
            paint.setColor(stroke.color);
            canvas.drawPath(stroke.path, paint);
        }
    }

    /** The picture hidden in the style: shrunk and grown back, in blocks or smoothly. */
    private Bitmap mosaicOf(MskStyleMode style) {
        // Blur filters both scalings for a smooth copy at 1/8 size. Blocks scale unfiltered at
        // 1/16, so each small pixel grows back into a square about 16 wide; e.g. 800x600 shrinks
        // to 50x37 and back. max(1, ..) keeps tiny pictures from reaching a zero size.
        boolean blur = style == MskStyleMode.BLUR;
        Bitmap cached = blur ? blurred : blocks;
        if (cached == null) {
            int factor = blur ? 8 : 16;
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / factor),
                    Math.max(1, image.getHeight() / factor), blur);
            cached = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), blur);
            if (blur) {
                blurred = cached;
            } else {
                blocks = cached;
            }
        }
        return cached;
    }

    /** Maps the picture into the view, fitted and centred. */
    private Matrix pictureToView() {
        Matrix matrix = new Matrix();
        // Before layout (zero size) or with no picture, the identity matrix is returned.
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        return matrix;
    }

    private float[] toPicture(MotionEvent event) {
        Matrix inverse = new Matrix();
        Matrix matrix = pictureToView();
        // In clip mode the screen shows the picture turned about its centre, so the same turn is
        // added before inverting; touches then map back to unturned picture coordinates, where
        // clipRect lives. This is only reached with a picture set.
        if (mode == IMGMode.CLIP) {
            matrix.preRotate(90f * quarterTurns, image.getWidth() / 2f, image.getHeight() / 2f);
        }
        matrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        return point;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass on when there is nothing to edit.
        if (image == null || mode == IMGMode.NONE) {
            return false;
        }
        float[] point = toPicture(event);
        float x = point[0];
        float y = point[1];
        if (mode == IMGMode.CLIP) {
            // Down records the start; every later event of the drag sets the rectangle from there
            // to the finger, cut to the picture bounds.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = x;
                downY = y;
            } else {
                clipRect.set(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
                // A rectangle wholly outside the picture becomes empty, which doClip then ignores.
                if (!clipRect.intersect(0, 0, image.getWidth(), image.getHeight())) {
                    clipRect.setEmpty();
                }
            }
            invalidate();
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Pen colour and mosaic style are both captured; only the one that matches the
                // mode is used.
                current = new Stroke(penColor, mosaicStyle);
                current.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                    current = null;
                    notifyUndo();
                }
                break;
            default:
                // Any other action, such as a cancel or a second finger, drops the unfinished
                // stroke without saving it.
                current = null;
        }
        invalidate();
        return true;
    }

    private void notifyUndo() {
        if (doodleMaskListener == null) {
            return;
        }
        // Back follows the mosaics in every mode. Cancel is true only for the current mode's own
        // list, and false in clip and other modes.
        doodleMaskListener.onBackEnabledChanged(!mosaics.isEmpty());
        boolean undoable = mode == IMGMode.DOODLE ? !doodles.isEmpty() : mode == IMGMode.MOSAIC && !mosaics.isEmpty();
        doodleMaskListener.onCancelEnabledChanged(undoable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        canvas.save();
        // From here on the canvas works in picture coordinates, so render and the live stroke need
        // no mapping of their own.
        canvas.concat(pictureToView());
        if (mode == IMGMode.CLIP) {
            canvas.rotate(90f * quarterTurns, image.getWidth() / 2f, image.getHeight() / 2f);
        }
        render(canvas);
        // The stroke still being drawn is in neither list yet, so it is drawn separately; a doodle
        // keeps the width and the null shader that render left.
        if (current != null) {
            if (mode == IMGMode.DOODLE) {
                paint.setColor(current.color);
            } else {
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(MOSAIC_WIDTH);
                paint.setShader(new BitmapShader(mosaicOf(current.style), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            }
            canvas.drawPath(current.path, paint);
            paint.setShader(null);
        }
        if (mode == IMGMode.CLIP) {
            paint.setShader(null);
            paint.setColor(Color.WHITE);
            // A thin white outline of the pending crop, in picture units and turned with the
            // picture.
            paint.setStrokeWidth(2f);
            canvas.drawRect(clipRect, paint);
        }
        canvas.restore();
    }
}
