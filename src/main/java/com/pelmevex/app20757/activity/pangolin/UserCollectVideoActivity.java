/*
 * Shows the user's collected videos in a fragment from the video manager, below a toolbar whose
 * back area finishes the activity.
 */
package com.pelmevex.app20757.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

import shared.base.thirdparty.pangolin.video.VideoManager;

public class UserCollectVideoActivity extends BaseActivity {
    @BindView(R.id.tool_bar_collect_video)
    public Toolbar toolbar;
    @BindView(R.id.finish_collect_video)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_collect_video)
    public TextView titleTv;
    private String tagName = UserCollectVideoActivity.class.getSimpleName();

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usercollectvideo);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The fragment is fetched every time init runs, even when the check below stops it from
        // being added.
        Fragment fg = VideoManager.getInstance().getCollectVideoFragment(tagName);
        // The tag check prevents a second copy from being added when the fragment manager already
        // holds one under this tag, as happens after recreation with restored fragments. The same
        // tag string must be used in both calls.
        if (getSupportFragmentManager().findFragmentByTag("favouriteVide") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout2, fg, "favouriteVide").commitAllowingStateLoss();
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
