/*
 * Builds the video view on a bare activity and checks two paths. With a URL and a cover, the cover
 * stays visible until startPlay puts the player in the started state and hides it. With a path
 * that cannot open and an empty cover, no cover is shown and a toast gives the player's source
 * error code.
 */
package com.pelmevex.app20757.activity.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.pelmevex.app20757.R;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayViewTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void playingHidesTheCover() {
        VideoPlayView view = new VideoPlayView(activity);
        view.bindData("http://127.0.0.1/v/1.mp4", "http://127.0.0.1/v/1.jpg");
        View cover = view.findViewById(R.id.sdv_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());

        view.startPlay();
        AliyunRenderView player = view.findViewById(R.id.videoview_display);
        assertEquals(IPlayer.started, player.getPlayerState());
        assertEquals(View.INVISIBLE, cover.getVisibility());
    }

    @Test
    public void aSourceThatCannotOpenToastsItsCode() {
        VideoPlayView view = new VideoPlayView(activity);
        view.bindData("/no/such/video.mp4", "");
        assertEquals(View.GONE, view.findViewById(R.id.sdv_cover).getVisibility());
        view.startPlay();
        // The expected text is built from AliyunRenderView.ERROR_SOURCE, so it follows that
        // constant's value.
        assertEquals("播放出错，错误码 " + AliyunRenderView.ERROR_SOURCE, ShadowToast.getTextOfLatestToast());
    }
}
