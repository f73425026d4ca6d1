package lib.base.core.media.player;

import android.content.Context;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * The one player the app's video views share: init hands it the view that shows the video, then
 * setSource and prepare play it there.
 */
public class VideoPlayerHelper {

    public static final VideoPlayerHelper INSTANCE = new VideoPlayerHelper();

    private Context context;
    private AliyunRenderView renderView;

    /** Moves the player to the view: the one it played in before is stopped. */
    public void init(Context context, AliyunRenderView renderView, IPlayer.ScaleMode scaleMode, boolean autoPlay) {
        this.context = context;
        if (this.renderView != null && this.renderView != renderView) {
            this.renderView.stop();
        }
        this.renderView = renderView;
        renderView.setScaleMode(scaleMode);
        renderView.setAutoPlay(autoPlay);
    }

    public void setSource(UrlSource source) {
        if (renderView != null) {
            renderView.setDataSource(source);
        }
    }

    public void prepare() {
        if (renderView != null) {
            renderView.prepare();
        }
    }

    /** Stops the playback and keeps the view for the next source. */
    public void reset() {
        if (renderView != null) {
            renderView.stop();
        }
    }

    /** Lets go of the view and its source. */
    public void release() {
        if (renderView != null) {
            renderView.release();
            renderView = null;
        }
    }
}
