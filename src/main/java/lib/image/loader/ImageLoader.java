package lib.image.loader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    /** Loads the url into the view; an empty url leaves the view as it is. */
    public void loadImage(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Loads the uri into the view, showing the placeholder until it arrives or if it fails. */
    public static void loadImage(ImageView imageView, Uri uri, int placeholder) {
        imageView.setImageResource(placeholder);
        Glide.with(imageView).load(uri).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Shows the drawable resource in the view. */
    public void loadResource(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
