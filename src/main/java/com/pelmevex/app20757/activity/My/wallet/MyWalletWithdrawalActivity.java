/*
 * Shows a page holding only a text view titled 提现. It is built in code rather than inflated from a
 * layout.
 */
package com.pelmevex.app20757.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 提现 */
public class MyWalletWithdrawalActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        titleView.setText("提现");
        setContentView(titleView);
    }
}
