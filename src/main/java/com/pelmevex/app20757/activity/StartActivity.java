package com.pelmevex.app20757.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app20757.base.BaseActivity;

/** The launcher: opens the main screen. */
public class StartActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // In basic mode the app opens the basic-mode home instead of the main tabs.
        startActivity(new Intent(this, MyApplication.isBaseFunctionMode ? BaseFunctionActivity.class : MainTabActivity.class));
        finish();
    }
}
