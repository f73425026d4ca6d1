package com.pelmevex.app20757.base;

import android.widget.ImageView;

import lib.image.loader.ImageLoader;

/** The older screens' image loading: the same as ImageLoader. */
public class ImageLoadManager {

    private static final ImageLoadManager instance = new ImageLoadManager();

    public static ImageLoadManager getInstance() {
        return instance;
    }

    public void loadImage(ImageView view, String url) {
        ImageLoader.INSTANCE.loadImage(view, url);
    }
}
