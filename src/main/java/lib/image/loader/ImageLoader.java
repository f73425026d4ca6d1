package lib.image.loader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;

    /** Loads the url into the view; an empty url leaves the view as it is. */
    public void loadImage(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Loads the uri into the view. */
    public static void loadImage(ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }

    /** Same as loadImage(view, url). */
    public void displayImage(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /** Loads the uri into the view, showing the placeholder until it arrives or if it fails. */
    public static void loadImage(ImageView imageView, Uri uri, int placeholder) {
        imageView.setImageResource(placeholder);
        Glide.with(imageView).load(uri).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** Loads the url into the view, showing the placeholder until it arrives or if it fails. */
    public static void loadImage(ImageView imageView, String url, int placeholder) {
        loadImage(imageView, url == null ? null : Uri.parse(url), placeholder);
    }

    /** Loads the url into the view; an empty url leaves the view as it is. */
    public static void load(ImageView imageView, String url) {
        INSTANCE.loadImage(imageView, url);
    }

    /** Loads the url into the view at width x height; an empty url leaves the view as it is. */
    public static void loadResized(ImageView imageView, String url, int width, int height) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Glide.with(imageView).load(url).override(width, height).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, ImageOptions options) {
        INSTANCE.display(imageView, url, options);
    }

    public void load(ImageView imageView, String url, ImageOptions options) {
        display(imageView, url, options);
    }

    /** Loads the url into the view as the options say (placeholder, error, corners, crop, circle, size). */
    public void display(ImageView imageView, String url, ImageOptions options) {
        Glide.with(imageView).load(url).apply(request(imageView, options)).into(imageView);
    }

    public void display(ImageView imageView, Uri uri) {
        loadImage(imageView, uri);
    }

    public void display(ImageView imageView, Uri uri, ImageOptions options) {
        Glide.with(imageView).load(uri).apply(request(imageView, options)).into(imageView);
    }

    public void loadUri(ImageView imageView, Uri uri, ImageOptions options) {
        display(imageView, uri, options);
    }

    public void loadUrl(ImageView imageView, String url, ImageOptions options) {
        display(imageView, url, options);
    }

    private static RequestOptions request(ImageView imageView, ImageOptions options) {
        RequestOptions request = new RequestOptions();
        if (options.getPlaceholder() != 0) request = request.placeholder(options.getPlaceholder());
        if (options.getPlaceholderDrawable() != null) request = request.placeholder(options.getPlaceholderDrawable());
        if (options.getError() != 0) request = request.error(options.getError());
        if (options.getErrorDrawable() != null) request = request.error(options.getErrorDrawable());
        int radius = (int) (options.getCornerDp() * imageView.getResources().getDisplayMetrics().density);
        if (options.getCenterCrop() && radius > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners(radius));
        } else if (options.getCenterCrop()) {
            request = request.centerCrop();
        } else if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        if (options.getCircle()) request = request.circleCrop();
        if (options.getWidth() > 0) request = request.override(options.getWidth(), options.getHeight());
        return request;
    }

    /** Shows the drawable resource in the view. */
    public void loadResource(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /** Shows the drawable resource in the view as the options say. */
    public static void loadResource(ImageView imageView, int resId, ImageOptions options) {
        Glide.with(imageView).load(resId).apply(request(imageView, options)).into(imageView);
    }
}
