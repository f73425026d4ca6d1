package modules.common.core.util.player;

import android.app.Activity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/** The one player of the app: plays a source in the render view it is attached to. */
public class AliyunPlayerManager {

    public static final AliyunPlayerManager INSTANCE = new AliyunPlayerManager();

    private AliyunRenderView view;

    public void attachView(Activity activity, AliyunRenderView view, IPlayer.ScaleMode scaleMode, boolean autoPlay) {
        this.view = view;
        view.setScaleMode(scaleMode);
        view.setAutoPlay(autoPlay);
    }

    public void setSource(UrlSource source) {
        if (view != null) {
            view.setDataSource(source);
            view.prepare();
        }
    }

    public void stop() {
        if (view != null) {
            view.stop();
        }
    }
}
