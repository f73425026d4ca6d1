package lib.base.core.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/** Decoded pictures by file path, the most recent 32 kept in memory; a file that is missing or no picture gives null. */
public class BitmapCache {

    private static final BitmapCache instance = new BitmapCache();
    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    public static BitmapCache getInstance() {
        return instance;
    }

    public Bitmap get(String path) {
        Bitmap bitmap = cache.get(path);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cache.put(path, bitmap);
            }
        }
        return bitmap;
    }
}
