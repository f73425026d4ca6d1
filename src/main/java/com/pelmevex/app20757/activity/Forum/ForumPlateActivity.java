package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/**
 * A forum's page (extras "fid", "FNAME"): here its name.
 */
public class ForumPlateActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView name = new TextView(this);
        name.setPadding(40, 30, 40, 30);
        name.setText(getIntent().getStringExtra("FNAME"));
        setContentView(name);
    }

    @Override
    public void setAppTheme() {
    }
}
