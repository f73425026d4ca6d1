package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/**
 * Picks the kind of post to publish in a forum (extras "fid", "fname"): here the forum's name.
 */
public class SelectTypeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView name = new TextView(this);
        name.setPadding(40, 30, 40, 30);
        name.setText(getIntent().getStringExtra("fname"));
        setContentView(name);
    }
}
