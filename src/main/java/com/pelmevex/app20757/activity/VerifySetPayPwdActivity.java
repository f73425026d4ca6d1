/*
 * Shows a page holding only a text view titled 设置支付密码. It is built in code rather than from a
 * layout.
 */
package com.pelmevex.app20757.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 设置支付密码 */
public class VerifySetPayPwdActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        titleView.setText("设置支付密码");
        setContentView(titleView);
    }
}
