/*
 * Hosts one DangZhiBuFragment in R.id.fl_container and chooses it from the tid query parameter of
 * the intent's data URI. A missing or empty tid gives the show-all fragment, and an integer tid
 * gives a fragment for that id. init does this on creation, and onNewIntent repeats the same steps
 * for each later intent. The parsed value is kept in the public tid field.
 */
package com.pelmevex.app20757.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

import lib.base.util.StringUtil;

public class DangZhiBuActivity extends BaseActivity {
    /**
     * Stays -1 until a tid parses. A later intent without a valid tid leaves the previous value in
     * place.
     */
    public int tid = -1;
    private DangZhiBuFragment fragment;

    /**
     * Empty body: this activity sets no theme of its own.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (StringUtil.isEmpty(uri.getQueryParameter("tid"))){
                //查看全部
                fragment = DangZhiBuFragment.newInstanceAll(false);
            }else {
                // A tid that is not an integer shows all, as a missing one does.
                try {
                    tid = Integer.valueOf(uri.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstance(tid, false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newInstanceAll(false);
                }
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the new intent has no data URI, the fragment field keeps the one built earlier, and
        // that fragment is loaded again below.
        Uri uri = intent.getData();
        if (uri != null) {
            if (StringUtil.isEmpty(uri.getQueryParameter("tid"))){
                //查看全部
                fragment = DangZhiBuFragment.newInstanceAll(false);
            }else {
                try {
                    // A non-integer tid is handled as in init: NumberFormatException falls back to
                    // the show-all fragment.
                    tid = Integer.valueOf(uri.getQueryParameter("tid"));
                    fragment = DangZhiBuFragment.newInstance(tid, false);
                } catch (NumberFormatException e) {
                    fragment = DangZhiBuFragment.newInstanceAll(false);
                }
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

}
