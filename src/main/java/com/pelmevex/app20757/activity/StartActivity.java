package com.pelmevex.app20757.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.base.BaseActivity;

/** The launcher: opens the main screen. */
public class StartActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }
}
