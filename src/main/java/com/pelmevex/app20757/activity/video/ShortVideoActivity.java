/*
 * Hosts a single ShortVideoFragment, created with the NEW_PAGE type, in the fl_root container
 * after the layout is set. Pressing back simply finishes the activity.
 */
package com.pelmevex.app20757.activity.video;

import android.os.Bundle;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.fragment.ShortVideoFragment;
import com.pelmevex.app20757.util.StaticUtil;

/**
 * @Description 短视频频道
 */
public class ShortVideoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_short_video);
        setSlideBack();
        // The fragment is added under the tag "f1", so it can be found again by that tag.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root, ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE), "f1").commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
