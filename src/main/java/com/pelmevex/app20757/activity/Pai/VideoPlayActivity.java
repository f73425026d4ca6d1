package com.pelmevex.app20757.activity.Pai;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.pelmevex.app20757.base.BaseActivity;

/** Plays a video full screen (extra "video_path"), once or looping unless "no_loop" is set. */
public class VideoPlayActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        boolean noLoop = getIntent().getBooleanExtra("no_loop", false);
        videoView.setOnPreparedListener(player -> player.setLooping(!noLoop));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_path")));
        videoView.start();
    }
}
