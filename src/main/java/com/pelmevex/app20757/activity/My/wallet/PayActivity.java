package com.pelmevex.app20757.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import payment.PaymentGateway;

/**
 * Pays an order (extra "pay_info": its id) through the payment service, then posts the result on
 * the bus as a PayResultEvent (9000 paid) and closes.
 */
public class PayActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        int orderId = getIntent().getIntExtra("pay_info", 0);
        int resultCode = PaymentGateway.pay(String.valueOf(orderId));
        MyApplication.getBus().post(new PayResultEvent(resultCode));
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
