package lib.base.common.media.streaming;

/**
 * Stand-in for the live-stream pusher (a device and streaming service, not rebuilt): the events
 * that the pusher hands to the page while it streams.
 */
public interface StreamingEventListener {

    void onRestartStreamingHandled(int code);

    void onRecordAudioFailedHandled(int code);
}
