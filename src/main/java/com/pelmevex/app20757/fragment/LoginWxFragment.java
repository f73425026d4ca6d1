/*
 * Shows a WeChat-first login screen that falls back to password login when WeChat is not
 * installed. getLayoutId reads the login style from the hosting activity and picks a layout.
 * initView then sets the main button's text and shows or hides the extra controls, depending on
 * whether the WeChat package is present. A single onClick handles clicks from both the generated
 * binding and the listeners set in initView, switching on the view id. The privacy-agreement flag
 * gates the WeChat session: when it is unchecked, a dialog is shown first and the session starts
 * from its callback, and onDestroy releases the last session created.
 */
package com.pelmevex.app20757.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.BaseFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import shared.app.core.util.SessionPresenter;
import shared.app.core.util.PageNavigator;
import shared.app.core.util.BackgroundHelper;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.common.utils.AppInstallChecker;
import shared.common.utils.drawable.DrawableTinter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 微信登录页面
 */

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Assigned by the generated binding class, which also wires tv_privacy, the privacy icon and
     * rl_finish to onClick.
     */
    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.iv_select_privacy_loginwx)
    public ImageView iv_privacy;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.tv_login_more)
    public TextView tvLoginMore;
    /**
     * Whether the privacy agreement is ticked. The icon toggles it, the dialog callback sets it,
     * and it is read before a WeChat session starts.
     */
    private boolean privacyChecked = false;
    /**
     * Written by getLayoutId from the activity and stays "1" until then. A value of "1" selects
     * the plain icons; any other value tints them white.
     */
    public String loginStyle = "1";
    /**
     * Holds the most recently created session so onDestroy can release it; each WeChat login
     * attempt replaces it.
     */
    private SessionPresenter shareHandler;

    /**
     * Passes this fragment's own arguments on, so the password screen receives the same extras.
     */
    private void openPasswordLogin() {
        startFragment(LoginFragment.newInstance(getArguments()));
    }

    public static LoginWxFragment newInstance(Bundle extras) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * The annotation lists three ids. btn_login, tv_login_more and tv_service reach this method
     * through the listeners set in initView instead.
     */
    @Override
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_more:
                openPasswordLogin();
                break;
            case R.id.tv_service:
                PageNavigator.openService(mContext);
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacy(mContext);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                // initView sets this text when WeChat is not installed, so in that case the main
                // button opens password login and skips the agreement check.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    openPasswordLogin();
                } else {
                    // With the agreement unticked, the tick, the icon update and the session start
                    // all happen inside the dialog's callback, in that order.
                    if (!privacyChecked) {
                        PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
                        privacyDialog.show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                if ("1".equals(loginStyle)) {
                                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                } else {
                                    iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                                }
                                // Boolean.valueOf returns true only for the text "true" in any
                                // letter case, so the third argument is false only when the
                                // support_sso_weixin string reads "true".
                                String wxappid = getString(R.string.support_sso_weixin);
                                shareHandler = new SessionPresenter(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(wxappid), getActivity());
                                shareHandler.start();
                                return null;
                            }
                        });
                    } else {
                        String wxappid = getString(R.string.support_sso_weixin);
                        shareHandler = new SessionPresenter(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(wxappid), getActivity());
                        shareHandler.start();
                    }
                }
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and swaps the icon to match, tinting it white when loginStyle is
                // not "1".
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stays null if no WeChat login was attempted.
        if (shareHandler != null) {
            shareHandler.release();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Sets loginStyle as a side effect; initView and onClick read it later. For example, "1"
        // gives the layout without a background and untinted icons.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void initView() {
        // Looks up the WeChat package by the name in the wechat_package_name string. When it is
        // absent, the button becomes the password-login entry and the more-options link and
        // privacy icon are hidden.
        if (!AppInstallChecker.isInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }
        }
        BackgroundHelper.apply(givBg);

        // These three get the fragment itself as listener, without the debouncing that the
        // generated binding adds to the other clickable views.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);

    }
}
