package com.pelmevex.app20757.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.base.BaseActivity;

/** 红包记录: the red packets received (type 1) or sent (other types). */
public class RedPacketListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        TextView titleView = new TextView(this);
        titleView.setText(getIntent().getIntExtra("type", 1) == 1 ? "收到的红包" : "发出的红包");
        setContentView(titleView);
    }
}
