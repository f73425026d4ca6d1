package com.pelmevex.app20757.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/**
 * A user's dating home page, opened from a dating card with the extra "user_id".
 */
public class DatingHomeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dating_home);
        TextView title = findViewById(R.id.tv_title_dating_home);
        title.setText(getString(R.string.dating_home_title, getIntent().getStringExtra("user_id")));
        findViewById(R.id.iv_back_dating_home).setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
