/*
 * A relative layout that inflates a video item layout and shows an optional cover image over an
 * Aliyun render view. It plays a URL through the shared VideoPlayerHelper singleton. Callers first
 * call bindData to store the video and cover URLs, then call startPlay, which binds the helper to
 * this view's render surface and prepares the source. The cover is hidden when the first frame
 * renders, or by a delayed fade-out after preparation. Playback errors only produce a short toast
 * with the error code.
 */
package com.pelmevex.app20757.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import lib.image.loader.ImageLoader;
import lib.base.core.media.player.VideoPlayerHelper;
import lib.base.util.StringUtil;

public class VideoPlayView extends RelativeLayout implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    private CircleProgressView progressView;
    /**
     * Set by bindData and read by startPlay, which uses whatever value it holds at call time.
     */
    public String videoUri;
    private AliyunRenderView playerView;
    private ImageView coverImage;
    private ImageView placeholderImage;
    private Button actionButton;
    private RelativeLayout controlLayout;
    private RelativeLayout rootLayout;
    public String coverUrl;

    public Context context;

    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so the layout's children become descendants of this view
        // and the findViewById calls below can resolve them.
        inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        coverImage = (ImageView) findViewById(R.id.sdv_cover);
        progressView = (CircleProgressView) findViewById(R.id.circleProgressView);

        playerView = (AliyunRenderView) findViewById(R.id.videoview_display);
        playerView.setOnPreparedListener(this);
        playerView.setOnErrorListener(this);
        playerView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Hides the cover as soon as the first frame is drawn, so it no longer covers the
                // playing video.
                coverImage.setVisibility(INVISIBLE);
            }
        });
    }


    private void releasePlayer() {
        // Acts on the shared helper instance, not on a player owned by this view.
        VideoPlayerHelper.INSTANCE.release();
    }


    private void resetPlayer() {
        VideoPlayerHelper.INSTANCE.reset();
    }

    public void startPlay() {
        UrlSource source = new UrlSource();
        source.setUri(videoUri);

        VideoPlayerHelper helper = VideoPlayerHelper.INSTANCE;
        // The helper is initialised again on every call, attached to this view's render view with
        // aspect-fit scaling, before the source is set and prepared.
        helper.init(MyApplication.mContext, playerView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        helper.setSource(source);
        helper.prepare();
    }


    public void bindData(String videoUri, String coverUrl) {
        this.videoUri = videoUri;
        this.coverUrl = coverUrl;
        // A blank cover URL hides the cover with GONE, which also means onPrepared skips its
        // fade-out.
        if (!StringUtil.isEmpty(coverUrl)) {
            coverImage.setVisibility(VISIBLE);
            ImageLoader.INSTANCE.loadImage(coverImage, coverUrl);
        } else {
            coverImage.setVisibility(GONE);
        }

    }


    /**
     * Static accessor that the delayed runnable in onPrepared uses to reach the cover image.
     */
    public static ImageView getCoverImage(VideoPlayView videoPlayView) {
        return videoPlayView.coverImage;
    }


    /**
     * 出错回调
     */
    @Override
    public void onError(final ErrorInfo error) {
        // Shows the player's error code in a short toast; nothing is reset or retried.
        Toast.makeText(MyApplication.mContext,
                "播放出错，错误码 " + error.getCode(),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 准备结束回调
     */
    @Override
    public void onPrepared() {
        // Fades only while the cover is still visible. If rendering has already started,
        // onRenderingStart has made it INVISIBLE and this branch is skipped.
        if (coverImage.getVisibility() == VISIBLE) {
            playerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After a 200 ms delay, runs a 500 ms alpha fade from 1 to 0 and marks the
                    // cover INVISIBLE. The parent keeps drawing a view while its animation runs,
                    // so the fade is still seen.
                    AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                    animation.setDuration(500);
                    getCoverImage(VideoPlayView.this).startAnimation(animation);
                    getCoverImage(VideoPlayView.this).setVisibility(INVISIBLE);
                }
            }, 200);
        }
    }
}
