package com.pelmevex.app20757.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.fragment.LoginFragment;
import com.pelmevex.app20757.fragment.LoginWxFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import butterknife.ButterKnife;
import support.im.client.account.current.ImAccount;

/**
 * The login screen: hosts the WeChat login (LoginWxFragment), whose "more" opens the password
 * login (LoginFragment); with the extra isPwd the password login shows at once. The intent's
 * extras are handed to the fragments.
 */
public class LoginActivity extends BaseActivity {

    public RelativeLayout rlFinish;

    /** The login screens' style from the skin configuration ("1": plain, without a background). */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null || login.getStyle() == null ? "2" : login.getStyle();
    }

    /** After a login: the user becomes the account of the app's IM (whose messages are kept). */
    public static void getImAccount(boolean showLoading, int uid) {
        ImAccount.setUid(String.valueOf(uid));
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        rlFinish.setOnClickListener(v -> finishActivity());
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_login_container,
                    extras.getBoolean("isPwd", false) ? LoginFragment.newInstance(extras) : LoginWxFragment.newInstance(extras)).commit();
        }
    }

    /** Closes the login screen. */
    public void finishActivity() {
        finish();
    }
}
