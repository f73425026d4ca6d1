package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/** The daily hot topics page, opened from the chat list's daily-topic entry. */
public class HomeHotActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.tv_title)).setText("每日话题");
    }
}
