package com.platform.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelmevex.app20757.R;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;

/** Shows avatars: the picture cropped to a circle, the default avatar until it loads or if it fails. */
public class AvatarHelper {
    public static final AvatarHelper INSTANCE = new AvatarHelper();

    public void setImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).circleCrop()
                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).into(view);
    }

    public void loadAvatar(ImageView view, String url) {
        setImage(view, Uri.parse("" + url));
    }

    public void showAvatar(ImageView view, Uri uri) {
        setImage(view, uri);
    }

    public void loadAvatar(ImageView view, Uri uri) {
        setImage(view, uri);
    }

    public void load(ImageView view, Uri uri) {
        setImage(view, uri);
    }

    /** A picture shown as the options say (not always a circle). */
    public void load(ImageView view, String url, ImageOptions options) {
        ImageLoader.INSTANCE.display(view, url, options);
    }
}
