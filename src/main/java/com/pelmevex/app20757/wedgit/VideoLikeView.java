/*
 * playAnimation may be called again while a heart is still fading: it cancels the running
 * animation and restarts from small and opaque.
 */
package com.pelmevex.app20757.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelmevex.app20757.R;

/** The heart that pops up where a video is double-tapped: it grows and fades out. */
public class VideoLikeView extends AppCompatImageView {

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.video_zan);
        setVisibility(View.INVISIBLE);
    }

    public void playAnimation() {
        animate().cancel();
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        // The heart grows from 0.6 to 1.2 scale while alpha falls from 1 to 0 over 600 ms. It is
        // then made invisible again, keeping its layout space.
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> setVisibility(View.INVISIBLE)).start();
    }
}
