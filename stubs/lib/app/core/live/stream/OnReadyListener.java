package lib.app.core.live.stream;

/**
 * Stand-in for the live-stream pusher (not rebuilt): the stream is up.
 */
public interface OnReadyListener {
    void onReady();
}
