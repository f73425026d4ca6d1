/*
 * Shows a page holding only a text view titled 奖励记录. The view is built in code, so no layout file
 * is involved.
 */
package com.pelmevex.app20757.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 奖励记录 */
public class MyRewardDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        titleView.setText("奖励记录");
        setContentView(titleView);
    }
}
