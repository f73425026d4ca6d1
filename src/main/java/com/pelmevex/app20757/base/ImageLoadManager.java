package com.pelmevex.app20757.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The older screens' image loading (the quick login's captcha picture): each load asks the server,
 * since a picture at the same address changes with each request.
 */
public class ImageLoadManager {

    private static final ImageLoadManager instance = new ImageLoadManager();

    public static ImageLoadManager getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
