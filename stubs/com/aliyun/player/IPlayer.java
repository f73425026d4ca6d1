package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/**
 * Stand-in for the Aliyun player SDK (not served; a player is not rebuilt): the listener types and
 * scale modes that the app's player views use.
 */
public interface IPlayer {

    /** States reported to OnStateChangedListener. */
    int idle = 0;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum ScaleMode {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}
