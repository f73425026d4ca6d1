/*
 * Each download is one asynchronous OkHttp call. The listener gets the Call first so that it can
 * cancel it. The body is then streamed into cache/download/<name>, with progress reported after
 * every block and then success, failure or cancel. A cancelled call reports onCancel instead of a
 * failure, and an error while reading or writing deletes the partly written file.
 */
package lib.common.core.helper.media.download;

import androidx.annotation.NonNull;

import com.pelmevex.app20757.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a file into the app's cache, under the last part of its address. */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();
    /**
     * All downloads share this one client.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void download(String url, DownloadListener listener) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // The listener gets the call before it is queued, so it can cancel it at any point.
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (call.isCanceled()) {
                    listener.onCancel();
                } else {
                    listener.onDownloadFailure(String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(MyApplication.mContext.getCacheDir(), "download/" + new File(url.split("\\?")[0]).getName());
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body goes through the same catch as a read
                    // error, which deletes the file and reports the failure.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file.getParentFile().mkdirs();
                    // contentLength is -1 when the server sends no length, so progress calls may
                    // get a total of -1.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            listener.onDownloadProgress(done, total, false);
                        }
                    }
                    // The final progress call, with done true, comes only after the output stream
                    // is closed.
                    listener.onDownloadProgress(done, total, true);
                    listener.onDownloadSuccess(file.getPath());
                } catch (IOException e) {
                    // Drops a partly written file before the listener hears of the error.
                    file.delete();
                    if (call.isCanceled()) {
                        listener.onCancel();
                    } else {
                        listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }
}
