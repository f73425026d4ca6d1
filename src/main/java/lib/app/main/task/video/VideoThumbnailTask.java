/*
 * Loads a chat video's thumbnail into an ImageView. The bitmap cache lookup for the local
 * thumbnail path runs on a background thread, and the result is applied on the main thread. When
 * the lookup gives null, the remote thumbnail URL goes to the image loader instead.
 */
package lib.app.main.task.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.pelmevex.app20757.activity.Chat.adapter.ChatActivityAdapter;

import lib.base.core.util.cache.BitmapCache;
import lib.image.loader.ImageLoader;

/** Shows a video message's thumbnail: the local thumbnail file decoded off the main thread, else the remote thumbnail. */
public class VideoThumbnailTask {

    public void execute(String localThumb, String thumbnailUrl, ImageView imageView, Activity activity, EMMessage message,
                        ChatActivityAdapter adapter) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return BitmapCache.getInstance().get(localThumb);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The result is dropped once the activity is finishing, so the views of a closing
                // page are not touched.
                if (activity.isFinishing()) {
                    return;
                }
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    ImageLoader.INSTANCE.loadImage(imageView, thumbnailUrl);
                }
            }
        }.execute();
    }
}
