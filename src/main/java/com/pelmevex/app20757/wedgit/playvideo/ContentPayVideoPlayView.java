/*
 * Inflates a layout that holds an Aliyun render view, a cover image, a lock label and a share
 * button. bindVideo shows the cover and then either shows the price lock and stops, or points the
 * player at the video URL and prepares it with autoplay. Once rendering starts, the listener hides
 * the cover. onLandscape and onPortrait switch the view's layout height between the screen height
 * and the saved upright height. The portrait flag records which height is in effect, so onPortrait
 * only restores a height after onLandscape has saved one.
 */
package com.pelmevex.app20757.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.source.UrlSource;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import lib.base.core.callback.data.DataCallback;
import lib.core.base.util.ScreenHelper;
import lib.image.loader.ImageLoader;

/**
 * The paid-content video's player: the cover until the video starts, and the video. A priced
 * video that the user has not bought (need_buy 1) is not played: the lock shows its price.
 */
public class ContentPayVideoPlayView extends RelativeLayout {

    private final AliyunRenderView renderView;
    private final ImageView coverView;
    private final TextView lockView;
    private final TextView shareView;
    /**
     * portrait starts as true. portraitHeight is written only by onLandscape.
     */
    private boolean portrait = true;
    private int portraitHeight;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_content_pay_video_play, this, true);
        renderView = findViewById(R.id.render_view);
        coverView = findViewById(R.id.iv_cover);
        lockView = findViewById(R.id.tv_pay_lock);
        shareView = findViewById(R.id.tv_share);
        // The cover stays over the player from prepare until the first picture renders.
        renderView.setOnRenderingStartListener(() -> coverView.setVisibility(View.GONE));
    }

    public void bindVideo(ContentPayVideoInfo info, String videoId) {
        ImageLoader.load(coverView, info.getCover());
        // Each bind shows the cover again, because an earlier bind's rendering start may have
        // hidden it.
        coverView.setVisibility(View.VISIBLE);
        // A locked video returns before any data source is set, so the player is never prepared.
        // The price is formatted into the lock string resource.
        if (info.getNeed_buy() == 1) {
            lockView.setText(getContext().getString(R.string.content_pay_lock, info.getPrice()));
            lockView.setVisibility(View.VISIBLE);
            return;
        }
        // The lock is hidden here in case the view was last bound to a locked video.
        lockView.setVisibility(View.GONE);
        UrlSource source = new UrlSource();
        source.setUri(info.getVideo());
        renderView.setDataSource(source);
        // Autoplay is set before prepare, so playback begins by itself once preparing finishes.
        renderView.setAutoPlay(true);
        renderView.prepare();
    }

    /** The player's state (Aliyun's IPlayer states). */
    public int getPlayerState() {
        return renderView.getPlayerState();
    }

    public boolean isPortrait() {
        return portrait;
    }

    /** Fills the turned screen. */
    public void onLandscape() {
        portrait = false;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Saves the current height before replacing it, so onPortrait can put it back.
        portraitHeight = params.height;
        params.height = ScreenHelper.getScreenHeight(getContext());
        setLayoutParams(params);
    }

    /** Back to the height it had upright. */
    public void onPortrait() {
        // Returns early when the view is already upright. This means portraitHeight, which is 0
        // until onLandscape runs, is never applied on its own.
        if (portrait) {
            return;
        }
        portrait = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = portraitHeight;
        setLayoutParams(params);
    }

    /** Shows the share button, which hands the tap to the callback. */
    public void setShareIconVisiable(DataCallback callback) {
        shareView.setVisibility(View.VISIBLE);
        // The tap is passed on with null as its data.
        shareView.setOnClickListener(v -> callback.getData(null));
    }
}
