package com.pelmevex.app20757.activity.login;

import android.os.Bundle;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

/**
 * One-click (carrier) registration. The carrier sign-in service is not rebuilt and LoginConfig
 * never offers it, so this screen only says so.
 */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_one_click_login);
    }
}
