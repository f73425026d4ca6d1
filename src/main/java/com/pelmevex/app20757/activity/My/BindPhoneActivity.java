/*
 * Shows only a TextView reading 绑定手机号 as its whole content.
 */
package com.pelmevex.app20757.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 绑定手机号 */
public class BindPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        titleView.setText("绑定手机号");
        setContentView(titleView);
    }
}
