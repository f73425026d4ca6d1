/*
 * Downloads a URL with a shared OkHttp client on a pooled worker thread and reports its progress
 * through HandlerUtil posts to a DownloadListener. Bytes go into destination + ".part", which is
 * renamed to the destination only after the whole body has been read. If any step fails, the
 * partial file is deleted and onFailure receives the exception message. saveImage builds on
 * download: it names a file under AppConstants.PHOTO_DIR and reduces the listener to a two-method
 * callback.
 */
package lib.media.core.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.base.common.AppConstants;
import lib.base.util.HandlerUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a picture to a file on a thread of its own, telling the listener on the main thread
 * how far it has got. The file is written under a temporary name and renamed once complete.
 */
public class ImageDownloader {

    /**
     * All callers share one instance, so they also share one client and one thread pool.
     */
    public static final ImageDownloader INSTANCE = new ImageDownloader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A cached pool starts a thread when none is idle, so downloads run in parallel instead of
     * waiting in a queue.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void download(String url, String destination, DownloadListener listener) {
        // onStart is posted before the work is queued, so it reaches the listener ahead of any
        // progress call.
        HandlerUtil.getInstance().post(listener::onStart);
        executor.execute(() -> {
            File file = new File(destination);
            File part = new File(destination + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot make " + dir);
                }
                // contentLength is -1 when the server gives no length. In that case percent stays
                // 0 until the download finishes.
                long total = body.contentLength();
                long done = 0;
                int reported = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // For example, with total 20000 and 8192 bytes read, the percent is 40.
                        // Multiplying before dividing keeps the fraction.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // A percent is posted only when it changes and is below 100, so 100 is
                        // sent only together with onSuccess, after the rename has worked.
                        if (percent != reported && percent < 100) {
                            reported = percent;
                            HandlerUtil.getInstance().post(() -> listener.onProgress(percent));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot write " + file);
                }
                HandlerUtil.getInstance().post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(file.getPath());
                });
            } catch (Exception e) {
                // The delete also runs when the failure came before the part file existed, and
                // then it removes nothing.
                part.delete();
                // String.valueOf turns a null message into "null", because onFailure takes a
                // non-null string.
                String message = String.valueOf(e.getMessage());
                HandlerUtil.getInstance().post(() -> listener.onFailure(message));
            }
        });
    }

    /** What became of saveImage. */
    public interface SaveCallback {
        void onError(String msg);

        void onSuccess(String msg);
    }

    /** Saves the picture at the address among the app's pictures (AppConstants.PHOTO_DIR). */
    public static void saveImage(String url, SaveCallback callback) {
        // The current time in milliseconds makes the name, so two saves in the same millisecond
        // get the same path.
        String name = "chat_" + System.currentTimeMillis() + ".jpg";
        INSTANCE.download(url, AppConstants.PHOTO_DIR + name, new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess(String filePath) {
                callback.onSuccess(filePath);
            }

            @Override
            public void onFailure(String message) {
                // The download's own message is dropped and a fixed text is passed on.
                callback.onError("保存失败");
            }
        });
    }
}
