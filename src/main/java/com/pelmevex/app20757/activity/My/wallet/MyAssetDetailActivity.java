/*
 * Opens a detail page whose title depends on the record type. navToActivity puts the type and gold
 * name into the intent, and init reads them back into a one-line page built in code.
 */
package com.pelmevex.app20757.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 资金明细: the balance (type 0), reward (1) or gold (2) records. */
public class MyAssetDetailActivity extends BaseActivity {

    public static void navToActivity(Context context, int type, String goldName) {
        context.startActivity(new Intent(context, MyAssetDetailActivity.class).putExtra("type", type).putExtra("gold_name", goldName));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        int type = getIntent().getIntExtra("type", 0);
        // Type 2 titles the page with the passed gold name plus 明细. Any type other than 1 or 2,
        // including a missing extra (read as 0), shows 余额明细.
        titleView.setText(type == 2 ? getIntent().getStringExtra("gold_name") + "明细" : type == 1 ? "奖励明细" : "余额明细");
        setContentView(titleView);
    }
}
