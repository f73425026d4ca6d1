package com.pelmevex.app20757;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.fragment.HomeFragment;

/** The main screen that hosts the home pages: the home page (HomeFragment) first. */
public class MainTabActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_main_content, new HomeFragment());
        }
    }

    /** Sent with restart=true (and CLEAR_TOP) when the account changes: the pages are built anew. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("restart", false)) {
            recreate();
        }
    }
}
