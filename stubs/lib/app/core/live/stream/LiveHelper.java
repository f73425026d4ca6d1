package lib.app.core.live.stream;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import lib.base.common.media.streaming.StreamingEventListener;

/**
 * Stand-in for the live-stream pusher (camera capture and streaming, not rebuilt): it captures and
 * sends nothing. startLive reports the stream ready on the main thread for a push address it can
 * use (rtmp); stopLive ends it. The music mix and the page's waiting dialog are kept as state.
 */
public class LiveHelper {

    private static String pushUrl;
    private static boolean streaming;
    private static ProgressDialog loading;
    private static StreamingEventListener streamingEventListener;

    public static void setStreamingEventListener(StreamingEventListener listener) {
        streamingEventListener = listener;
    }

    /** Starts pushing to the address; the listener hears once the stream is up. */
    public static boolean startLive(String url, OnReadyListener listener) {
        if (url == null || !url.startsWith("rtmp://")) {
            return false;
        }
        pushUrl = url;
        streaming = true;
        new Handler(Looper.getMainLooper()).post(listener::onReady);
        return true;
    }

    /** Stops and starts the stream again on the same address. */
    public static void restartLive() {
        streaming = pushUrl != null;
    }

    public static void stopLive() {
        streaming = false;
        pushUrl = null;
    }

    /** Takes the music out of the stream; false when no stream carries it. */
    public static boolean stopMusic() {
        return streaming;
    }

    public static void showLoading(Activity activity) {
        hideLoading();
        loading = ProgressDialog.show(activity, null, "请稍候…");
    }

    public static void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
