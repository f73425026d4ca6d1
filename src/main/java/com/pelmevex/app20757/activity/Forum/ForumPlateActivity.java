package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.fragment.forum.ForumPlateFragment;

/**
 * A forum's board (extras "fid", "FNAME", or a VIEW link with fid and typeid): hosts
 * ForumPlateFragment. Back leaves for the main screen when "isGoToMain" asks (by default when the
 * board is the task's first screen).
 */
public class ForumPlateActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        setSlideBack();
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, new ForumPlateFragment());
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isGoToMain", isTaskRoot())) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
