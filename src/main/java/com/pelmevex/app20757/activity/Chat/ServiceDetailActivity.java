package com.pelmevex.app20757.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/** The page of a service account, started with its id in the extra service_id. */
public class ServiceDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.tv_title)).setText(String.valueOf(getIntent().getIntExtra("service_id", 0)));
    }
}
