package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/**
 * The classic publish screen of a forum (extras "fid", "fname", "ftheme" its thread types, "f_is_sort"): here the forum's name.
 */
public class ForumPublishActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView name = new TextView(this);
        name.setPadding(40, 30, 40, 30);
        name.setText(getIntent().getStringExtra("fname"));
        setContentView(name);
    }
}
