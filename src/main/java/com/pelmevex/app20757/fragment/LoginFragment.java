/*
 * Runs the account-and-password login screen, the entry points for third-party login, a dropdown
 * of saved accounts and a privacy-consent gate in front of every login path. init waits for the
 * app's base settings, then setupContent reads the fragment arguments and calls setupLoginOptions,
 * which builds the progress dialogs, button visibility, listeners and the saved-account prefill. A
 * password login runs validateAndLogin, then checkPrivacyThenLogin when consent is still needed,
 * then startPasswordLogin and requestPasswordLogin, whose callbacks save the account and call
 * enterMainOrFinish. A third-party result arrives on the event bus as Webview_ThirdWebLoginEvent
 * and goes through onEvent and startThirdPartyLogin to requestThirdPartyLogin. The flags
 * privacyRequired, privacyChecked and loginFailed are shared across these paths and carry state
 * from one attempt to the next.
 */
package com.pelmevex.app20757.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app20757.activity.login.LoginSmsActivity;
import com.pelmevex.app20757.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app20757.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app20757.js.system.SystemCookieUtil;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.ClearableEditText;
import com.pelmevex.app20757.wedgit.WarningView;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import shared.app.core.util.AccountManager;
import app.client.core.event.AccountChangeEvent;
import app.client.core.event.AccountRemoveEvent;
import shared.app.core.util.BackgroundHelper;
import shared.app.core.util.PageNavigator;
import app.client.core.util.ThirdPartyLogin;
import shared.app.core.widget.LoginFailDialog;
import app.client.core.dialog.login.ConfirmDialog;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.api.LoginApi;
import shared.base.core.callback.RequestCallback;
import shared.base.core.push.PushAliasManager;
import shared.base.common.security.BlackBoxManager;
import shared.base.core.util.LoginConfig;
import lib.core.base.util.ScreenHelper;
import com.pelmevex.app20757.util.UserCacheHelper;
import lib.base.core.util.config.AppConfig;
import app.base.common.util.config.BaseSettingListener;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import shared.base.common.widget.dialog.TipDialog;
import lib.toolkit.db.UserDataStore;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import shared.common.utils.AccountUtils;
import com.wangjing.utilslibrary.DensityUtil;
import shared.tools.util.FeatureConfig;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import shared.common.utils.drawable.DrawableTinter;
import lib.tools.util.prefs.SharedPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username)
    public ClearableEditText etUserName;
    @BindView(R.id.password)
    public ClearableEditText etPassword;

    @BindView(R.id.image_dropdown)
    public ImageView imageDropdown;

    @BindView(R.id.linear_name)
    public LinearLayout linearName;
    @BindView(R.id.ll_input_password)
    public LinearLayout llInputPassword;
    /**
     * The two underline views are looked up only when the login style is "1" and stay null
     * otherwise. The focus listeners that recolor them are installed only under that same style.
     */
    public View usernameUnderline;
    public View passwordUnderline;
    @BindView(R.id.btn_weixin)
    public ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    public ImageView btnQq;
    @BindView(R.id.btn_weibo)
    public ImageView btnWeibo;
    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.ll_third)
    public LinearLayout llThird;
    @BindView(R.id.tv_service)
    public VariableStateButton tvService;
    @BindView(R.id.tv_privacy)
    public VariableStateButton tvPrivacy;
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.tv_sms_login)
    public TextView tvSmsLogin;
    @BindView(R.id.rl_drop)
    public RelativeLayout rlDrop;
    @BindView(R.id.regist)
    public TextView tvRegister;
    @BindView(R.id.forget)
    public TextView tvForget;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.con)
    public RelativeLayout rlThirdloginTip;
    /**
     * Built by showUserDropDown only when saved accounts exist, so it stays null on an empty
     * history; the rl_drop click checks for null before toggling it.
     */
    private PopupWindow dropDownPopup;
    /**
     * Both dialogs are created in setupLoginOptions. loginDialog covers the password request and
     * authDialog covers the third-party request.
     */
    private ProgressDialog loginDialog, authDialog;
    private LoginFailDialog loginFailDialog;
    /**
     * The first failed password attempt shows a snackbar and sets this flag. Later failures show
     * LoginFailDialog, which offers SMS login. Nothing in this class sets the flag back to false.
     */
    private boolean loginFailed = false;
    /**
     * Created lazily on the first third-party event and reused after that, so repeated
     * authorizations show one toast instance.
     */
    private Toast authToast;//提示授权成功toast

    private TipDialog tipDialog;
    /**
     * Read from the "fill_account" argument, default true. When false, the first saved account is
     * not prefilled, but the dropdown is still offered.
     */
    private boolean fillAccount = true;
    /**
     * The argument "canStPrivacy" overrides this with a default of true, but only when arguments
     * exist; without arguments it keeps false and no consent is asked.
     */
    private boolean privacyRequired = false;  //是否需要同意隐私政策
    /**
     * Set by tapping the checkbox or by accepting PrivacyDialog. Every login path checks it only
     * while privacyRequired is true.
     */
    private boolean privacyChecked = false;  //是否同意隐私政策
    /**
     * Assigned in getLayoutId from the host activity. "1" selects the no-background layout and the
     * untinted icons, and any other value uses white-tinted icons.
     */
    private String loginStyle;
    /**
     * thirdGender and thirdUserIcon are captured from the last third-party event. They are
     * forwarded as extras when the server answers with ret 1008 and a registration screen opens.
     */
    private String thirdGender;
    private String thirdUserIcon;

    /**
     * Compares the raw, untrimmed text, so a password of only spaces makes the button clickable.
     * validateAndLogin then rejects it after trimming and shows its warning.
     */
    private void refreshLoginButton() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();

        if (StringUtil.isEmpty(username)
                || StringUtil.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    private void setupContent() {

        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameUnderline = mRootView.findViewById(R.id.v_edit_username);
            passwordUnderline = mRootView.findViewById(R.id.v_edit_pwd);
        }
        // Registration lets onEvent receive third-party login results, and onDestroy unregisters.
        // It sits here rather than in a lifecycle callback, so registration happens only after the
        // base settings have arrived.
        MyApplication.getBus().register(this);//注册Eventbus

        // The unchecked privacy icon starts in the style's look. Non-"1" styles tint it white,
        // matching the checked icon set later.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // 接受登录跳转传过来的参数
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Without arguments this whole block is skipped. The dialogs, listeners and prefill
            // from setupLoginOptions then never run, and startPasswordLogin depends on loginDialog
            // being created here.
            fillAccount = bundle.getBoolean("fill_account", true);
            String userName = bundle.getString("username", "");
            privacyRequired = bundle.getBoolean("canStPrivacy", true);
            // The label depends on the same one-click config that the tv_sms_login click checks,
            // so the text matches where the tap leads.
            if (LoginConfig.isOneClickLoginEnabled(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // Runs before the username argument is applied, so a passed username at the next step
            // overrides the history prefill done inside setupLoginOptions.
            setupLoginOptions();

            BackgroundHelper.loadLoginBackground(givBg);

            // An explicit username clears the password, so a password prefilled from history for a
            // different account does not stay paired with this name.
            if (!StringUtil.isEmpty(userName)) {
                etUserName.setText(userName);
                etUserName.setSelection(userName.length());
                etPassword.setText("");
            }

            // With consent required, the checkbox shows after the "read and agree" label.
            // Otherwise it is hidden and privacyChecked is never consulted.
            if (privacyRequired) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            updateAccountHint();
        }
    }

    /**
     * The checks run in order: empty username, then empty password (both trimmed), then consent,
     * then the account check. If the name already belongs to the account in use, per
     * AccountManager.isCurrentAccount, nothing is sent and no message is shown.
     */
    private void validateAndLogin() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtil.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (privacyRequired && !privacyChecked) {
            // Login is deferred to the consent dialog. On agreement its fallback branch repeats
            // the current-account check and starts this same password login.
            checkPrivacyThenLogin("account");
        } else if (!AccountManager.isCurrentAccount(mContext, userName)) {
            // Inputs stay disabled until a failure path in requestPasswordLogin re-enables them.
            // The untrimmed field text is what gets sent and saved.
            setInputsEnabled(false);
            startPasswordLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * Starts the main tab activity when AccountUtils asks for it, then closes the host: a
     * LoginActivity through its finishActivity, any other activity through finish. Exceptions are
     * caught and printed, so a navigation error leaves the screen open. init also uses this as the
     * loading view's back action.
     */
    private void enterMainOrFinish() {
        try {
            if (AccountUtils.needStartMainTab()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value from BlackBoxManager is logged and then sent with the credentials. loginDialog
     * must already exist, because it is shown here without a null check.
     */
    private void startPasswordLogin(String userName, String password) {
        //开始登陆
        String blackBox = BlackBoxManager.getBlackBox(getContext());
        LogUtil.e("LoginFragment", blackBox);
        loginDialog.show();
        requestPasswordLogin(userName, password, blackBox);
    }

    /**
     * Builds everything the screen needs after arguments are read. The steps are the dialogs,
     * keyboard mode, forgot-password link, third-party row, listeners, and the login-history
     * prefill and dropdown.
     */
    private void setupLoginOptions() {

        authDialog = ProgressDialogFactory.create(mContext);
        authDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authDialog.setMessage("授权成功，正在登录...");

        loginDialog = ProgressDialogFactory.create(mContext);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");

        // Keeps the soft keyboard hidden when the screen opens, even though the username may
        // already have text or focus.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (LoginConfig.isForgetPasswordEnabled(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        // If none of the three platforms is enabled, the tip and the whole row are hidden.
        // Otherwise the row shows and each button follows its own flag; for example, only has_qq
        // enabled leaves just btnQq visible.
        boolean showQQLogin = FeatureConfig.isEnabled(R.string.has_qq);
        boolean showWeixinLogin = FeatureConfig.isEnabled(R.string.has_weixin);
        boolean showWeiboLogin = FeatureConfig.isEnabled(R.string.has_weibo);
        if (!showQQLogin && !showWeixinLogin && !showWeiboLogin) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!showWeixinLogin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }

            if (!showQQLogin) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            if (!showWeiboLogin) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        bindListeners();

        // Must come after bindListeners, because setting a click listener on a view makes it
        // clickable again. Calling this afterwards restores the disabled state when a field is
        // empty.
        refreshLoginButton();
        final List<UserLoginEntity> userList = AccountManager.getLoginHistory();
        // The logged-in account is removed from the offered history by uid. For example, history
        // [A uid 5, B uid 7] while uid 7 is logged in leaves [A] for prefill and the dropdown.
        if (UserSession.getInstance().isLogin()) {
            int current = -1;
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).getUid() == UserSession.getInstance().getUid()) {
                    current = i;
                }
            }
            if (current >= 0) {
                userList.remove(current);
            }
        }
        if (userList != null && userList.size() > 0) {
            // The first remaining entry is prefilled, and the cursor is put at the end of the name
            // so editing continues from there.
            if (fillAccount) {
                UserLoginEntity userLoginEntity = userList.get(0);
                //取列表中第一个账号填充
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());

                //如果这个用户上次的登录失效了，则不要填充密码
                if (AccountManager.isLoginExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // Only builds the popup; it is shown later when rl_drop is clicked.
            showUserDropDown(userList);
        } else {
            //本地没有登录账号记录时，则没有下拉更多功能
            rlDrop.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        //密码输入框 软键盘回车键监听
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                validateAndLogin();
                return false;
            }
        });
        // Clearing the username also clears the password, since a password without its account
        // would be meaningless.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                LoginFragment.this.etUserName.setText("");
                LoginFragment.this.etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                LoginFragment.this.etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username by any means, such as backspace, also empties the
                // password. This keeps the prefilled pair from being half-edited into a mismatch.
                if (StringUtil.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                refreshLoginButton();

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        // Only style "1" has underline views, so the focus colors are attached only then;
        // otherwise the underline fields would be null.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }

                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * The adapter and the click handlers share the same list instance passed in. A deletion
     * removes the entry from that list, and the next toggle shows the shorter list. Choosing or
     * deleting an entry always closes the popup.
     */
    private void showUserDropDown(final List<UserLoginEntity> userLoginEntitys) {

        final LoginDropDownAdapter dropDownAdapter = new LoginDropDownAdapter(mContext, userLoginEntitys);

        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = (ListView) popView.findViewById(R.id.id_list_dir);
        listView.setAdapter(dropDownAdapter);
        dropDownAdapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final UserLoginEntity userLoginEntity = userLoginEntitys.get(position);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());

                // An expired account fills only its name. It blanks the password and shows a
                // one-button notice that the account must log in again.
                if (AccountManager.isLoginExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    final ConfirmDialog mConfirmDialog = ConfirmDialog.newInstance(mContext);
                    mConfirmDialog.title("安全提示")
                            .message("账号信息已失效，请重新登录")
                            .messageColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .confirmText("确定")
                            .confirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    mConfirmDialog.show();

                    mConfirmDialog.setOnConfirmClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mConfirmDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }

                // Dismissing triggers the popup's dismiss listener, which flips the arrow icon
                // back down.
                dropDownPopup.dismiss();
            }
        });

        dropDownAdapter.setOnItemDeleteListener(new LoginDropDownAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                // The name is read before any removal so the confirmation text and the field
                // comparison use the entry being deleted.
                final String name = userLoginEntitys.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                dialog.showInfo("确定删除账号" + name + "?", "确定", "取消");
                dialog.getContentView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getCancelButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getOkButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getOkButton().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields are cleared only when they currently show the deleted account.
                        // Deleting a different entry leaves the form untouched.
                        if (name.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // Other subscribers are told about the removal by uid before the stored
                        // history is removed and the in-memory entry is dropped at this position.
                        AccountRemoveEvent event = new AccountRemoveEvent();
                        event.setUid(userLoginEntitys.get(position).getUid());
                        MyApplication.getBus().post(event);
                        AccountManager.removeLoginHistory(userLoginEntitys.get(position).getUid());


                        userLoginEntitys.remove(position);

                        dropDownPopup.dismiss();
                        // Once the last entry is gone, the dropdown toggle is hidden, matching the
                        // empty-history case in setupLoginOptions.
                        if (userLoginEntitys.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        // More than four accounts fixes the height at 200dp so the list scrolls; for example, five
        // entries give a 200dp popup, while three wrap their content.
        if (userLoginEntitys.size() > 4) {
            dropDownPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(mContext, 200.0f), true);
        } else {
            dropDownPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Outside-touchable together with the focusable flag from the constructor means a tap
        // outside the popup dismisses it.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xc6c2c2);
        dropDownPopup.setBackgroundDrawable(dw);

        // Restores the collapsed icon for the current style; onClick sets the matching expanded
        // icon when the popup opens.
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }

            }
        });
    }

    /**
     * The password is sent Base64-encoded, with Base64.DEFAULT, from its default-charset bytes. It
     * goes with "encode" set to 1 and the value passed as blackBox.
     */
    private void requestPasswordLogin(final String userName, final String password, String blackBox) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", blackBox);

        params.put("encode", 1);
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // The is_logined flag is written at once, and the rest runs one second later on
                // the UI thread via btnLogin.postDelayed. loginDialog stays visible through that
                // delay.
                SharedPrefs.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity data = entity.getData();

                            // The user is saved first; the push alias then reads the uid back from
                            // UserSession.
                            UserCacheHelper.saveLoginUser(mContext, data, "password");

                            PushAliasManager.getInstance().setAlias(String.valueOf(UserSession.getInstance().getUid()));

                            AppConfig.getInstance().refreshConfig();
                            SystemCookieUtil.removeCookie();
                            // Every branch saves the login type, the history with the untyped
                            // password, and the user data, then asks for the IM account, dismisses
                            // the dialog and navigates. A logged-in session first runs
                            // syncAccount, and both its success and failure continue the same way.
                            if (UserSession.getInstance().isLogin()) {
                                AccountManager.syncAccount(new AccountManager.AccountSyncListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountManager.saveLoginType(null, data.getUser_id());
                                        AccountManager.saveLoginHistory(data, password);
                                        AccountManager.saveUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginDialog.dismiss();
                                        enterMainOrFinish();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        AccountManager.saveLoginHistory(data, password);
                                        AccountManager.saveLoginType(null, data.getUser_id());
                                        AccountManager.saveUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginDialog.dismiss();
                                        enterMainOrFinish();
                                    }
                                });

                            } else {
                                AccountManager.saveLoginHistory(data, password);
                                AccountManager.saveLoginType(null, data.getUser_id());
                                AccountManager.saveUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                loginDialog.dismiss();
                                enterMainOrFinish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            setInputsEnabled(true);
                            loginDialog.dismiss();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else {
                                if (loginFailed) {
                                    showLoginFailDialog(entity.getText());
                                }else{
                                    Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar,Gravity.CENTER);
                                    snackbar.show();
                                    loginFailed = true;
                                }
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            // A transport failure restores the inputs and closes the dialog without telling the
            // user anything.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                setInputsEnabled(true);
                loginDialog.dismiss();
                String message = "onFail:" + code;
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Arguments are attached here; setupContent and the SMS-login switch both read them, so
     * passing null skips most setup.
     */
    public static LoginFragment newInstance(Bundle args) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(args);
        return loginFragment;
    }

    /**
     * The fourth argument carries the third-party nickname; it is sent as "nickname".
     */
    private void startThirdPartyLogin(final String type, final String openid, final String unionId, String etUserName) {
        //开始登陆
        requestThirdPartyLogin(type, openid, unionId, etUserName);
    }

    /**
     * Covers the text fields, the register and forgot links, and the three third-party buttons.
     * The login button and the SMS entry are left as they are.
     */
    private void setInputsEnabled(boolean enable) {
        try {
            if (enable) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);

            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centers the message by reaching the Material snackbar's snackbar_text view inside the
     * snackbar layout.
     */
    private void setSnackbarGravity(Snackbar snack, int gravity){
        View snackbarView = snack.getView();
        TextView textView=(TextView)snackbarView.findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    /**
     * Hint type 0 uses the account hint, and any other value uses the no-phone variant. The SMS
     * entry is made visible either way.
     */
    private void updateAccountHint() {
        if (AppConfig.getInstance().getAccountHintType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * One dialog instance is created and reused, and its button listeners are reattached on each
     * call. Confirming opens LoginSmsActivity without closing this screen.
     */
    private void showLoginFailDialog(String text) {
        if (loginFailDialog == null) {
            loginFailDialog = new LoginFailDialog(mContext);
        }

        loginFailDialog.showInfo("登录失败，尝试短信快捷登录\n" + text, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newIntent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(newIntent);
                loginFailDialog.dismiss();
            }
        });
    }

    /**
     * Nothing runs until the user agrees. Then consent is recorded, the checkbox is updated, and
     * the deferred action resumes: "qq", "weibo" or "wechat" start that platform's login, and any
     * other type, such as "account", goes to the password login.
     */
    private void checkPrivacyThenLogin(final String type) {
        PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
        privacyDialog.showAgreement(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                }
                if (type.equals("qq")) {
                    ThirdPartyLogin.loginWithQQ(mContext, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyLogin.loginWithWeibo(mContext, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyLogin.loginWithWechat(mContext, getActivity(), true);
                } else {
                    if (!AccountManager.isCurrentAccount(mContext, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        startPasswordLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Inputs are disabled and authDialog is shown only if it is not already showing, so repeated
     * events don't stack dialogs. onAfter restores the form.
     */
    private void requestThirdPartyLogin(final String type, String openid, String unionId, String e) {
        setInputsEnabled(false);

        if (authDialog != null && !authDialog.isShowing()) {
            authDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", openid);
        params.put("unionId", unionId);
        params.put("nickname", e);
        HttpClient.getInstance().create(LoginApi.class).thirdPartyLogin(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 logs in. The config is refreshed, cookies and the parent-forum
                    // list are cleared, and the old login state is dropped before the new user is
                    // set. Navigation happens before AccountChangeEvent is posted.
                    if (entity.getRet() == 0) {
                        //登录成功后，重新获取应用配置
                        AppConfig.getInstance().refreshConfig();
                        SystemCookieUtil.removeCookie();

                        MyApplication.getParentForumsList().clear();
                        UserSession.getInstance().clearLoginState();  //清理旧的登录态
                        UserDataEntity data = entity.getData();
                        AccountManager.saveLoginType(type, data.getUser_id());
                        UserDataStore.getInstance().setLoginUser(data);      //设置新的登录态
                        enterMainOrFinish();
                        AccountChangeEvent accountChangeEvent = new AccountChangeEvent();
                        MyApplication.getBus().post(accountChangeEvent);
                    }
                } catch (Exception xe) {
                    xe.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                String message = "onOtherRet:" + ret;
                // ret 1008 opens a follow-up screen: bind-phone when the third-login mode is 1,
                // otherwise fill-user-info with comeType "phone". The response nickname is sent as
                // both username and nickname, along with the stored gender and icon. Other codes
                // do nothing here beyond the onAfter cleanup.
                if (entity.getRet() == 1008) {
                    String registerUserName = entity.getData().getNickname();
                    Intent intent;
                    if (AppConfig.getInstance().getThirdLoginMode() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openid);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", registerUserName);
                    intent.putExtra("third_login_nickname", registerUserName);
                    intent.putExtra("third_login_gender", thirdGender);
                    intent.putExtra("third_login_usericon", thirdUserIcon);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);

                }
            }


            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                String message = "onFail:" + code;
            }

            @Override
            public void onAfter() {
                // Restores the form, closes authDialog if it is up and cancels the authorization
                // toast. Exceptions are caught so one failed step doesn't skip the rest.
                try {
                    setInputsEnabled(true);
                    if (authDialog != null && authDialog.isShowing()) {
                        authDialog.dismiss();
                    }
                    authToast.cancel();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    @Override
    public void init() {

        // With base settings ready, setup runs at once. Otherwise a loading view waits, with retry
        // disabled and its back action leaving through enterMainOrFinish, and setupContent runs
        // when the settings arrive.
        if (AppConfig.getInstance().isBaseSettingReady()) {
            setupContent();
        } else {
            mLoadingView.showLoadingView(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterMainOrFinish();
                }
            }, ScreenHelper.getStatusBarHeight(getActivity()));

            mLoadingView.setRetryEnabled(false);
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean leftBtn) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackView();
                    setupContent();
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        // The loginStyle field is assigned here. The icon choices in checkPrivacyThenLogin, the
        // dropdown and the privacy toggle read it later.
        loginStyle = LoginActivity.getLoginStyle(getActivity());

        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }


    }

    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        // This handles both the ids wired in bindListeners and the @OnClick ids: rl_finish, the
        // privacy and service links, and the consent checkbox.
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                validateAndLogin();
                break;
            case R.id.forget:
                LoginConfig.openForgetPassword(mContext);
                break;
            case R.id.btn_qq:
                //点击qq登录开始QQ登录
                if (privacyRequired && !privacyChecked) {
                    checkPrivacyThenLogin("qq");
                } else {
                    ThirdPartyLogin.loginWithQQ(mContext, getActivity(), true);
                }

                break;
            case R.id.btn_weibo:
                if (privacyRequired && !privacyChecked) {
                    checkPrivacyThenLogin("weibo");
                } else {
                    ThirdPartyLogin.loginWithWeibo(mContext, getActivity(), true);

                }
                break;
            case R.id.btn_weixin:
                if (privacyRequired && !privacyChecked) {
                    checkPrivacyThenLogin("wechat");
                } else {
                    ThirdPartyLogin.loginWithWechat(mContext, getActivity(), true);
                }

                break;
            case R.id.regist:
                // Registration opens only when AccountManager does not report it disabled;
                // otherwise the tap does nothing.
                if (!AccountManager.isRegisterDisabled(mContext)) {
                    PageNavigator.openRegister(mContext);
                }

                break;
            case R.id.rl_drop:
                LogUtil.e("linear_dropdown", "linear_dropdown");
                // Toggles the popup 15dp below the username field and swaps the arrow to its
                // expanded icon. Dismissal, by tap or outside touch, restores it through the
                // dismiss listener.
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15.0f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceAgreement(mContext);
                break;

            case R.id.iv_select_privacy_login:
                // The checkbox toggles privacyChecked and swaps between the selected and
                // unselected icons. Non-"1" styles tint them white.
                if (privacyChecked) {    //已经选择了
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
            case R.id.tv_sms_login:
                // With one-click login enabled, the fragment's own argument bundle gets comeType
                // "pwd" and is handed to OneClickLoginFragment. Otherwise LoginSmsActivity opens
                // and the host activity closes.
                if (LoginConfig.isOneClickLoginEnabled(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupContent so the destroyed fragment no longer receives
        // login events.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onEvent(Webview_ThirdWebLoginEvent webviewThirdWebLoginEvent) {
        // Only events tagged "from_login" are handled. Gender and icon are kept for a later
        // registration screen, the authorization toast shows, and the server login starts with the
        // platform type, open id, union id and username.
        if ("from_login".equals(webviewThirdWebLoginEvent.getFromType())) {
            String type = webviewThirdWebLoginEvent.getThirdLoginPlatType();
            String openid = webviewThirdWebLoginEvent.getThirdLoginOpenId();
            String unionId = webviewThirdWebLoginEvent.getThirdLoginUnionId();
            String etUserName = webviewThirdWebLoginEvent.getUsername();
            thirdGender = webviewThirdWebLoginEvent.getGender();
            thirdUserIcon = webviewThirdWebLoginEvent.getUserIcon();
            LogUtil.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + unionId + "; etUserName: " + etUserName);
            if (authToast == null) {
                authToast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            authToast.show();
            startThirdPartyLogin(type, openid, unionId, etUserName);
        }
    }
}
