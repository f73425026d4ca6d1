package com.pelmevex.app20757.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.StartActivity;
import com.pelmevex.app20757.base.BaseActivity;

/**
 * The basic-mode home: the app's start opens it while basic mode is on. Sent with restart_app
 * (basic mode was just turned off), it restarts the app from StartActivity instead.
 */
public class BaseFunctionActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("restart_app", false)) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_base_function);
        findViewById(R.id.btn_base_function_setting).setOnClickListener(
                v -> startActivity(new Intent(this, BaseFunctionSettingActivity.class)));
    }
}
