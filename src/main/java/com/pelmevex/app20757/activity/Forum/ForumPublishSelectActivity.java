/*
 * Builds a one-field form in code: an EditText prefilled with the "fid" extra, showing 0 when the
 * extra is absent, and a confirm button. Tapping the button posts a ForumSelectEvent on the app
 * bus with the trimmed text, then closes this screen.
 */
package com.pelmevex.app20757.activity.Forum;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.base.BaseActivity;

import lib.app.core.event.forum.ForumSelectEvent;

/**
 * Picks the forum to post in (extra "fid": the current one): the forum id typed is posted as a
 * ForumSelectEvent.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText fid = new EditText(this);
        fid.setHint("版块");
        fid.setText(String.valueOf(getIntent().getIntExtra("fid", 0)));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // The text is sent as typed and only trimmed, with no check that it is a number. The
            // event's other two arguments are an empty string and null.
            MyApplication.getBus().post(new ForumSelectEvent(fid.getText().toString().trim(), "", null));
            finish();
        });
        page.addView(fid);
        page.addView(ok);
        setContentView(page);
    }

    @Override
    public void setAppTheme() {
    }
}
