package com.pelmevex.app20757.fragment;

import android.os.Bundle;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.BaseFragment;

/**
 * One-click (carrier) login. The carrier sign-in service is not rebuilt and LoginConfig never
 * offers it, so this page only says so.
 */
public class OneClickLoginFragment extends BaseFragment {

    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }
}
