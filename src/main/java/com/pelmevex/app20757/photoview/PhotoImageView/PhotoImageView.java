/*
 * Displays a picture with FIT_CENTER and turns raw touches into three events through one
 * GestureDetector. A confirmed single tap goes to the tap listener when it lands on the drawn
 * picture, and to the outside listener when it lands on the bare view around it. A long press goes
 * to the long-click listener. loadImage starts two Glide requests for the same address, one
 * drawing into the view and one fetching the file for the file-ready listener, while showOriginal
 * loads a local file and reports it at once. Listeners may be set in any order, and any of them
 * may stay null.
 */
package com.pelmevex.app20757.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;

import java.io.File;

import lib.app.core.photo.listener.OnFileReadyListener;
import lib.app.core.photo.listener.OnTapListener;

/**
 * A picture page: loads the picture (an address or a file path) fitted to the view, tells when
 * its file is at hand, and reports a tap on the picture, a tap beside it and a long press.
 */
public class PhotoImageView extends AppCompatImageView {

    /** A long press on the picture. */
    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    private OnTapListener onTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private OnImageLongClickListener onImageLongClickListener;
    private OnFileReadyListener onFileReadyListener;
    private final GestureDetector detector;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouchEvent claim the gesture, so the view keeps
                // getting the moves and the up that taps and long presses need.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed tap waits out the double-tap window, so a tap that is part of a
                // double tap isn't reported.
                if (onPicture(e.getX(), e.getY())) {
                    if (onTapListener != null) {
                        onTapListener.onTap();
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoImageView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onImageLongClickListener != null) {
                    onImageLongClickListener.onImageLongClick();
                }
            }
        });
    }

    public void setOnTapListener(OnTapListener listener) {
        onTapListener = listener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        onImageLongClickListener = listener;
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        onFileReadyListener = listener;
    }

    /** Shows the picture, then fetches its file for the file-ready listener. */
    public void loadImage(final String url) {
        Glide.with(this).load(url).into(this);
        // A second request for the same address, as a file; the listener gets the file together
        // with the address it came from.
        Glide.with(this).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (onFileReadyListener != null) {
                    onFileReadyListener.onFileReady(resource, url);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** Swaps in the downloaded original; fade cross-fades from the preview. */
    public void showOriginal(String path, boolean fade) {
        if (fade) {
            Glide.with(this).load(new File(path)).transition(DrawableTransitionOptions.withCrossFade()).into(this);
        } else {
            Glide.with(this).load(new File(path)).dontAnimate().into(this);
        }
        if (onFileReadyListener != null) {
            // Reported right after the request starts, not after it draws; the path is passed both
            // as the file and as the address.
            onFileReadyListener.onFileReady(new File(path), path);
        }
    }

    /** Whether the point falls on the drawn picture. */
    private boolean onPicture(float x, float y) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // With nothing drawn yet, every tap counts as outside.
            return false;
        }
        // The picture's own size is mapped through the image matrix to where it is drawn. A
        // 1000x500 picture in a 500x500 view with no padding scales by 0.5 and is centred, giving
        // 0,125 to 500,375, so a tap at y 50 counts as outside.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        // The matrix works in content coordinates, so the padding shifts the bounds into view
        // coordinates to match the touch point.
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds.contains(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
