/*
 * Shows only a TextView, built in code with no layout file, that carries the title text as the
 * whole screen.
 */
package com.pelmevex.app20757.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 验证手机号 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        titleView.setText("验证手机号");
        setContentView(titleView);
    }
}
