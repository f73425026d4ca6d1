package lib.image.loader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import lib.kit.image.options.DisplayOptions;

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

    /** Loads the url into the view, showing the placeholder until it arrives or if it fails. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        loadImage(imageView, Uri.parse(url), placeholder);
    }

    /** Loads the url into the view with the options' placeholder (also shown for an empty url) and error pictures. */
    public static void display(ImageView imageView, String url, DisplayOptions options) {
        imageView.setImageResource(options.getPlaceholder());
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(imageView).load(url).placeholder(options.getPlaceholder()).error(options.getError()).into(imageView);
    }
}
