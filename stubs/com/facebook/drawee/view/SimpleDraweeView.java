package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for Fresco's SimpleDraweeView (Fresco's image pipeline needs native libraries that
 * don't load on the JVM): an image view; the app's ImageLoader loads images into it.
 */
public class SimpleDraweeView extends AppCompatImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fresco's setImageURI(String): loads the image at the address; no address shows none. */
    public void setImageURI(String uriString) {
        if (uriString == null) {
            com.bumptech.glide.Glide.with(this).clear(this);
            setImageDrawable(null);
            return;
        }
        lib.image.loader.ImageLoader.load(this, uriString);
    }
}
