package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

import java.io.File;

/**
 * Stand-in for the Aliyun player's render view (a player is not rebuilt): it decodes nothing and
 * "plays" by reporting to its listeners. prepare() checks the source — an empty one, or a local
 * file that is not there, is reported as an error (code ERROR_SOURCE); otherwise the view reports
 * prepared and, with auto-play on, started and its first frame. Completion is reported by stop().
 */
public class AliyunRenderView extends FrameLayout {

    /** The error code for a source that cannot be opened. */
    public static final int ERROR_SOURCE = 4001;

    private UrlSource source;
    private boolean autoPlay;
    private boolean mute;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private int state = IPlayer.idle;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnErrorListener onErrorListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnStateChangedListener onStateChangedListener;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        changeState(IPlayer.idle);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public int getPlayerState() {
        return state;
    }

    /**
     * Prepared or the source error is reported synchronously, inside this call, whereas the Aliyun
     * player prepares asynchronously and calls its listeners later.
     */
    public void prepare() {
        String uri = source == null ? null : source.getUri();
        if (uri == null || uri.isEmpty() || isMissingFile(uri)) {
            changeState(IPlayer.error);
            if (onErrorListener != null) {
                onErrorListener.onError(new ErrorInfo(ERROR_SOURCE, "cannot open " + uri));
            }
            return;
        }
        changeState(IPlayer.prepared);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (autoPlay) {
            start();
        }
    }

    private static boolean isMissingFile(String uri) {
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return !new File(scheme == null ? uri : parsed.getPath()).exists();
        }
        return false;
    }

    public void start() {
        if (state != IPlayer.prepared && state != IPlayer.paused) {
            return;
        }
        boolean first = state == IPlayer.prepared;
        changeState(IPlayer.started);
        if (first && onRenderingStartListener != null) {
            onRenderingStartListener.onRenderingStart();
        }
    }

    public void pause() {
        if (state == IPlayer.started) {
            changeState(IPlayer.paused);
        }
    }

    /** Ends the playback: a started or paused video counts as played to its end. */
    public void stop() {
        // The Aliyun player reports completion only when playback reaches the end, not on stop,
        // whereas this stub calls onCompletion here for any started or paused video.
        boolean playing = state == IPlayer.started || state == IPlayer.paused;
        changeState(playing ? IPlayer.completion : IPlayer.stopped);
        if (playing && onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    public void release() {
        source = null;
        changeState(IPlayer.idle);
    }

    private void changeState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }
}
