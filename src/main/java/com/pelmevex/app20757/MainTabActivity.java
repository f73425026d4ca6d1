package com.pelmevex.app20757;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.base.BaseActivity;

/** The main screen that hosts the home pages. */
public class MainTabActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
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
