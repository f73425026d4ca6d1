/*
 * Runs an SMS-code login screen: the user enters a phone number, with a country prefix when the
 * multi-country setting is on, and may also need an image captcha. The user requests an SMS code
 * and then logs in with it. init picks a layout from the configured login style, binds views,
 * joins the event bus and wires listeners, then asks AppConfig for base settings. Once those
 * arrive, onBaseSettingReceived sets up the country row and asks the server whether a captcha is
 * needed. That stores imageVerifyState and sessKey, which later gate the login button and go into
 * the SMS request. A successful code request starts a 90-second lockout on the get-code label. A
 * successful login caches and saves the user, closes every registered activity and finishes this
 * one.
 */
package com.pelmevex.app20757.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.login.CountryDetailEntity;
import com.pelmevex.app20757.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.core.util.AccountManager;
import shared.app.core.util.PhoneUtils;
import shared.app.core.util.PageNavigator;
import shared.app.core.util.BackgroundHelper;
import shared.app.core.util.SessionManager;
import shared.app.core.util.SessionPresenter;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.api.LoginApi;
import shared.base.core.callback.RequestCallback;
import shared.base.core.push.PushAliasManager;
import com.pelmevex.app20757.util.UserCacheHelper;
import lib.base.core.util.config.AppConfig;
import app.base.common.util.config.BaseSettingListener;
import shared.base.core.util.LoginConfig;
import lib.common.util.StringUtils;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import shared.common.utils.AccountUtils;
import shared.common.utils.drawable.DrawableTinter;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * The three label states passed to setGetCodeState. STATE_NORMAL applies when the phone field
     * is empty. STATE_IDLE applies when it has text or a countdown has ended. STATE_COUNTDOWN
     * applies once a code was sent successfully.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_IDLE = 2;
    private static final int STATE_COUNTDOWN = 3;
    /**
     * Length of the resend lockout in seconds; startCountDown turns it into 90000 ms. The label
     * text set in STATE_COUNTDOWN spells out the same 90, so the two must change together.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    /**
     * Non-null exactly while a countdown runs. setGetCodeState returns early whenever it is set,
     * so text edits cannot change the label mid-countdown. onFinish sets it back to null, and
     * onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Style from the skin config; init overwrites it when the config supplies one. "1" selects the
     * layout without a background, the focus-coloured dividers and the untinted privacy icons. Any
     * other value uses the default layout and white-tinted icons.
     */
    public String loginStyle = "2";
    /**
     * Both activity and context are set to this in init, before any listener that reads them can
     * fire.
     */
    private Activity activity;
    private Context context;
    @BindView(R.id.tv_password_login)
    public TextView tv_password_login;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.tv_get_message)
    public TextView tv_get_message;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.et_check_sms)
    public EditText et_check_sms;
    @BindView(R.id.btn_login)
    public VariableStateButton btn_login;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.rl_country)
    public RelativeLayout rl_country;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.rl_check_sms)
    public RelativeLayout rlCheckSms;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.tv_country)
    public TextView tv_country;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_regist)
    public TextView tv_regist;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    /**
     * Found with findViewById only when the style-"1" layout is loaded, so they stay null
     * otherwise. Only the focus listeners registered for style "1" touch them.
     */
    public View phoneDivider;
    public View checkDivider;
    public View smsDivider;
    @BindView(R.id.tv_regist_login)
    public TextView registTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    private ProgressDialog progressDialog;
    private ProgressDialog loginProgressDialog;
    /**
     * Set from the captcha response. When it is 1, the captcha text becomes required by
     * verifyAndSendCode, by the get-code click check and by updateLoginButtonState.
     */
    private int imageVerifyState = 0;//0：关闭、1：打开,默认关闭
    /**
     * Session key returned by the captcha request. It is sent with the SMS request and reused to
     * refresh the captcha. It stays empty until the first captcha response.
     */
    private String sessKey = "";
    /**
     * Copied from the intent extra, which defaults to true. When true, login stops at the privacy
     * dialog until privacyChecked is set.
     */
    private boolean canStPrivacy = false;//读取隐私协议配置参数
    private boolean privacyChecked = false;//是否同意隐私协议
    private SessionPresenter presenter;

    /**
     * Builds the phone string and validates it before any request. With multi-country on, the
     * string is the prefix, a space, then the trimmed number; for example "+1" and "5550100" give
     * "+1 5550100". Otherwise it is the trimmed number alone, validated against the default
     * prefix.
     */
    private void verifyAndSendCode() {
        String phone;
        if (AppConfig.getInstance().getMultiCountryState() == 1) {//是否开启多国版
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            // Validation receives the untrimmed number text, while the string sent to the server
            // uses the trimmed one.
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_MOBILE_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // Stays null when the captcha is off, so the request map then carries a null "code" entry.
        String verifCode = null;
        if (imageVerifyState == 1) {
            verifCode = et_check.getText().toString();
            if (StringUtil.isEmpty(verifCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // The dialog is dismissed in requestSmsCode's onAfter. Clearing the SMS field fires its
        // watcher, which re-runs updateLoginButtonState and so makes the login button
        // non-clickable until a new code is typed.
        progressDialog.show();
        et_check_sms.setText("");
        requestSmsCode(phone, verifCode);
    }

    /**
     * usePhoneHome is true only for the server's 709 reply, which hands the typed number to the
     * registration page as the "phone" extra.
     */
    private void goRegister(boolean usePhoneHome) {
        if (AppConfig.getInstance().getPhoneRegisterState() == 1) {
            Intent intent;
            // With phone registration on, LoginConfig chooses between one-click registration and
            // the phone-identify page.
            if (LoginConfig.canOneClickRegister(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (usePhoneHome) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            // Phone registration off: opens the user-info registration page, always passing
            // canStPrivacy as true.
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * Runs after setListeners in init. It leaves the login button non-clickable and the label in
     * STATE_NORMAL until the first edit fires a watcher. The phone extra was written before the
     * watchers existed, so it does not change this starting state.
     */
    private void initProgressDialogs() {
        btn_login.setClickable(false);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.sending));

        loginProgressDialog = ProgressDialogFactory.create(this);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("正在登录");

        setGetCodeState(STATE_NORMAL);
    }

    private void setListeners() {
        // Each of these routes into the onClick switch below, alongside the three ids bound by
        // @OnClick.
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change whose text StringUtils does not treat as numeric. It only
                // shows a toast; the text itself is not rejected.
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(LoginSmsActivity.this, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty phone field gives STATE_NORMAL, any text gives STATE_IDLE. Both are
                // ignored while a countdown runs.
                if (!StringUtil.isEmpty(s.toString())) {
                    setGetCodeState(STATE_IDLE);
                } else {
                    setGetCodeState(STATE_NORMAL);
                }
                updateLoginButtonState();
            }
        });


        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captcha watcher derives the label state from the phone field, not from the
                // captcha text, then re-checks the login button.
                if (!StringUtil.isEmpty(et_phone.getText().toString())) {
                    setGetCodeState(STATE_IDLE);
                } else {
                    setGetCodeState(STATE_NORMAL);
                }
                updateLoginButtonState();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS field affects only the login button, never the get-code label.
                updateLoginButtonState();
            }
        });
        //模式1设置EditText分隔线变色
        if (loginStyle.equals("1")) {
            // Style "1" only: each field highlights its own divider while focused and reverts when
            // focus leaves.
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        checkDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        checkDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Clickable only when the phone and SMS fields are non-empty, plus the captcha field when
     * imageVerifyState is 1. For example, with the captcha on and phone and SMS filled but the
     * captcha empty, the button stays non-clickable. The "" prefix guarantees a non-null string
     * for StringUtil.isEmpty.
     */
    private void updateLoginButtonState() {
        String phone = "" + et_phone.getText().toString();
        String checkCode = "" + et_check.getText().toString();
        String codeSms = "" + et_check_sms.getText().toString();

        if (imageVerifyState == 0) {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(codeSms)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(codeSms) || StringUtil.isEmpty(checkCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }
    }

    private void setGetCodeState(int state) {
        // Any change requested during a countdown is dropped. This includes STATE_COUNTDOWN
        // itself, so a second timer cannot start while one runs.
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_NORMAL:
                tv_get_message.setClickable(true);
                // Colours depend on the style in NORMAL and COUNTDOWN. IDLE uses one colour for
                // both styles.
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_IDLE:
                tv_get_message.setClickable(true);
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_COUNTDOWN:
                // The label becomes non-clickable for the lockout; onFinish switches it back
                // through STATE_IDLE.
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.WHITE);
                }
                // Initial countdown text; onTick replaces it every second.
                tv_get_message.setText("90秒后重获");
                // Called after the text is set. It assigns countDownTimer, so later
                // setGetCodeState calls return early.
                startCountDown();
                break;
        }
    }

    private void initCountryView() {
        // Called only after base settings arrive successfully. Multi-country shows the country row
        // with the configured defaults and caps the phone length by the prefix. Otherwise it caps
        // the length at 11 and shows a fixed label only for style "1".
        if (AppConfig.getInstance().getMultiCountryState() == 1) {//是否开启多国版
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getDefaultCountry());
            tv_phone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);
            //布局设置
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            // Margins are set in pixels converted from dp through the layout params, then
            // reapplied to take effect.
            lp.setMargins(0, DensityUtil.dp2px(this, 25f), 0, 0); //需要用lp设置边距
            btn_login.setLayoutParams(lp);
            // The length comes from PhoneUtils for the default prefix. Setting the filters array
            // replaces any earlier filters on the field; onEvent replaces it again when another
            // country is picked.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(AppConfig.getInstance().getDefaultMobilePrefix()))};// 输入字符限制长度
            et_phone.setFilters(filters);
            //布局设置
            LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            lp2.setMargins(0, DensityUtil.dp2px(this, 35f), 0, 0); //需要用lp设置边距
            tvTitle.setLayoutParams(lp2);

        } else {
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            // Fixed 11-character cap when multi-country is off.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};// 输入字符限制长度
            et_phone.setFilters(filters);
        }

    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Runs for 90000 ms and ticks every 1000 ms. onTick gets the remaining milliseconds;
        // integer division shows whole seconds, so 45300 ms displays as 45.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long retTime) {
                tv_get_message.setText(retTime / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before the next call, because setGetCodeState's early-return
                // guard would otherwise drop the STATE_IDLE update.
                countDownTimer = null;
                // Always returns to STATE_IDLE, even if the phone field was emptied during the
                // countdown.
                setGetCodeState(STATE_IDLE);
            }
        }.start();
    }

    /**
     * 登录
     */
    private void login() {
        //获取手机号
        String intelCode = "";
        // Builds the phone string the same way as verifyAndSendCode. intelCode is filled only in
        // multi-country mode and stays empty otherwise. The checks then run in order: number
        // validity, empty phone, empty code, AccountManager interception, privacy consent. Only
        // then are inputs disabled and the request sent.
        String phone = "";
        if (AppConfig.getInstance().getMultiCountryState() == 1) {//是否开启多国版
            intelCode = tv_phone.getText().toString().trim();
            phone = intelCode + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }
        //获取验证码
        String code = et_check_sms.getText().toString();
        if (AppConfig.getInstance().getMultiCountryState() == 1) {//是否开启多国版
            if (!PhoneUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {

                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.DEFAULT_MOBILE_PREFIX, et_phone.getText().toString())) {

                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // Each empty field gets its own warning, and no request is made.
        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
        } else if (StringUtil.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
        } else {
            // When AccountManager.interceptLogin returns true, login stops here before the dialog
            // or the request.
            if (AccountManager.interceptLogin(context, phone)) {
                return;
            }
            // Without consent, the dialog is shown instead. Its agree callback sets privacyChecked
            // and calls login again, so the second pass gets past this check.
            if (canStPrivacy) {
                if (!privacyChecked) {
                    showPrivacyDialog();
                    return;
                }
            }
            // Inputs stay disabled until a failure callback re-enables them. On success the
            // activity finishes instead.
            setInputsEnabled(false);
            loginProgressDialog.show();
            loginWithSms(phone, code, intelCode, tv_country.getText().toString());
        }
    }

    private void showPrivacyDialog() {
        // The agree callback marks consent, swaps the icon the same way as the checkbox toggle in
        // onClick, then re-enters login. It returns null as the Unit result.
        PrivacyDialog dialog = new PrivacyDialog(mContext);
        dialog.showWithAgreeCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }
                login();
                return null;
            }
        });
    }

    /**
     * 登录逻辑
     */
    private void loginWithSms(String account, String code, String intelCode, String country) {
        // Only phone and verifyCode go to the server. intelCode and country are captured by the
        // callback and written onto the returned user data.
        final String phone = account;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        HttpClient.getInstance().create(LoginApi.class).loginBySms(map).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> baseEntity) {
                // On ret 0, processing is delayed 1000 ms by posting to btn_login, so it runs on
                // the UI thread. The login dialog stays visible during the delay.
                if (baseEntity.getRet() == 0 && null != baseEntity) {
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final UserDataEntity data = baseEntity.getData();
                            // Multi-country stores the selected country and prefix on the user;
                            // otherwise both are stored as empty strings.
                            if (AppConfig.getInstance().getMultiCountryState() == 1) {//是否开启多国版
                                data.setCountry("" + country);
                                data.setIntelcode("" + intelCode);
                            } else {
                                data.setCountry("");
                                data.setIntelcode("");
                            }
                            // The user is cached as a "phone" login first. The push alias then
                            // reads the uid from UserSession.
                            UserCacheHelper.cacheLoginUser(LoginSmsActivity.this, data, "phone");
                            PushAliasManager.getInstance().setAlias(String.valueOf(UserSession.getInstance().getUid()));

                            // When the session reports a login, an account sync runs first. Its
                            // success and failure branches do the same steps, differing only in
                            // the order of saveAccount and reportLogin, so login completes
                            // whatever the sync result. If not logged in, the same steps run at
                            // once.
                            if (UserSession.getInstance().isLogin()) {
                                AccountManager.syncAccount(new AccountManager.AccountSyncListener() {
                                    @Override
                                    public void onSuccess() {
                                        AccountManager.reportLogin("SMS", data.getUser_id());
                                        AccountManager.saveAccount(data, phone);
                                        AccountManager.updateUser(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        // Closes every activity registered with SessionManager,
                                        // this one included since onCreate added it.
                                        // finishActivity then sets the result and may open the
                                        // main tabs.
                                        SessionManager.getInstance().finishAllActivities();
                                        finishActivity();
                                        loginProgressDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        AccountManager.saveAccount(data, phone);
                                        AccountManager.reportLogin("SMS", data.getUser_id());
                                        AccountManager.updateUser(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        SessionManager.getInstance().finishAllActivities();
                                        finishActivity();
                                        loginProgressDialog.dismiss();
                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                            } else {
                                AccountManager.saveAccount(data, phone);
                                AccountManager.reportLogin("SMS", data.getUser_id());
                                AccountManager.updateUser(data);
                                LoginActivity.getImAccount(false, data.getUser_id());
                                SessionManager.getInstance().finishAllActivities();
                                finishActivity();
                                loginProgressDialog.dismiss();
                            }

                        }
                    }, 1000);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable error, int id) {
                // A network failure re-enables the inputs and closes the dialog; no warning is
                // shown here.
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int id) {

                // Any other server return code gets the same recovery as a failure.
                loginProgressDialog.dismiss();
                setInputsEnabled(true);
            }
        });
    }

    private void finishActivity() {
        // The main tab page is opened only when AccountUtils asks for it. Result code 1001 is set
        // before finishing so the caller receives it.
        if (AccountUtils.shouldStartMainTab()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    /**
     * 请求验证码
     */
    private void requestSmsCode(String phone, String verifCode) {
        // The request carries the phone, the captcha text as "code" (null when off), type 2 and
        // the current sessKey. onAfter closes the sending dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verifCode);
        map.put("type", 2);
        map.put("sessKey", sessKey);
        HttpClient.getInstance().create(LoginApi.class).sendSmsCode(map).enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                // Guarded so a dialog that is absent or already hidden is not dismissed again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 starts the countdown. Resources.NotFoundException from updating
                    // the label is caught and printed.
                    if (baseEntity.getRet() == 0) {
                        setGetCodeState(STATE_COUNTDOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int id) {
                // Return code 709 opens registration with the typed phone. Any other code
                // refreshes the captcha with the current sessKey when it is on, and clears the
                // captcha field so the new image must be read.
                if (id == 709) {
                    goRegister(true);
                } else {
                    if (imageVerifyState == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }
        });
    }

    private void setInputsEnabled(boolean enable) {
        try {
            // Toggles the phone and captcha fields and the register and forget links together. Any
            // exception is caught and printed.
            if (enable){
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            }else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAppTheme() {
        // Only acts when the config asks for a white login status bar. Style "1", read through
        // LoginActivity, gets dark icons; other styles get light ones.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Reads the login section of the skin config. Any exception while walking this chain
            // falls back to the default layout.
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (null != login) {
                // A null style keeps the current value, which is "2" unless already changed.
                loginStyle = login.getStyle() != null ? login.getStyle() : loginStyle;
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneDivider = findViewById(R.id.v_edit_num);
                    checkDivider = findViewById(R.id.v_edit_codeIv);
                    smsDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }

        // Must follow setContentView so the chosen layout's views exist. Because ButterKnife's
        // @BindView fields are required, both layouts need every bound id.
        ButterKnife.bind(this);
        // Registers for onEvent(CountryDetailEntity); onDestroy unregisters.
        MyApplication.getBus().register(this);
        setSlideBack();

        activity = this;
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 隐私协议不选中打勾
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtil.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // A missing extra counts as true, which shows the privacy checkbox and enforces
            // consent in login.
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", true);
            if (canStPrivacy) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        setListeners();
        initProgressDialogs();
        // The loading view stays up until the captcha query's onAfter or a failed base-settings
        // reply replaces it.
        mLoadingView.showLoading(false);

        BackgroundHelper.loadLoginBg(givBg);

        // This instance is the listener, so the reply arrives in onBaseSettingReceived.
        AppConfig.getInstance().requestBaseSetting(this);
    }


    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        // Serves both the listeners set in setListeners and the @OnClick ids. The register link
        // and the bottom register text both call goRegister without the phone.
        switch (v.getId()) {
            case R.id.tv_regist_login:
                goRegister(false);
                break;
            case R.id.iv_select_privacy_login:
                // Toggles consent and swaps the icon. Style "1" uses the plain image; other styles
                // tint it white.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_password_login:
                // Switches to password login. fill_account is forwarded with a default of true,
                // and this screen finishes.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_forget:
                LoginConfig.openForgetPassword(this);
                break;
            case R.id.tv_get_message:
                // Early checks give a toast instead of the warning view. verifyAndSendCode then
                // repeats the captcha check and adds number validation.
                if (StringUtil.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (imageVerifyState == 1 && StringUtil.isEmpty(et_check.getText().toString())) {
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                verifyAndSendCode();
                break;
            case R.id.tv_regist:
                goRegister(false);
                break;
            case R.id.tv_service:
                PageNavigator.openService(mContext);
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacy(mContext);
                break;
            case R.id.rl_country:
                // The chosen country comes back through the event bus into onEvent, not as an
                // activity result.
                Intent intent2 = new Intent(this, SelectCountryActivity.class);
                startActivity(intent2);

                break;
        }
    }

    public void onEvent(CountryDetailEntity country) {
        // A null event is ignored. Otherwise the country name and prefix labels update, and the
        // phone length cap is replaced with the length PhoneUtils gives for the new prefix.
        if (country != null) {
            tv_country.setText(country.getCountry());
            String mobile_prefix = country.getMobile_prefix();
            tv_phone.setText(mobile_prefix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(mobile_prefix))});
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen; no result is set.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that SessionManager.finishAllActivities can close this screen after login.
        SessionManager.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelled so that no tick or finish callback touches views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (null != presenter) {
            presenter.reset();
        }
        SessionManager.getInstance().removeActivity(LoginSmsActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.reset();
        }

    }

    /**
     * 请求是否需要请求图形验证码
     */
    public void isAllowOpenImageVerify_v5(String verifySessKey) {
        // Sends the given sessKey, which is empty on the first call from onBaseSettingReceived.
        // The reply supplies a new sessKey and the open flag. When the flag is 1, the captcha row
        // is shown, the image is decoded from base64, and tapping it repeats this request to get a
        // fresh image.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", verifySessKey);
        HttpClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new RequestCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
                // Runs after every reply, dismissing the loading view that init showed.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    sessKey = baseEntity.getData().getSessKey();
                    imageVerifyState = baseEntity.getData().getOpen();
                    if (imageVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        //渲染图片
                        String base64Srt = baseEntity.getData().getCaptcha();
                        // Only this exact JPEG data-URI prefix is stripped before the base64
                        // decode.
                        base64Srt = base64Srt.replace("data:image/jpeg;base64,", "");
                        byte[] codeByte = Base64.decode(base64Srt, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(codeByte, 0, codeByte.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception here, such as missing data, is printed, and the previous
                    // captcha state stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int id) {

            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int id) {
            }
        });
    }

    @Override
    public void onBaseSettingReceived(boolean result) {
        // On success, the country row is set up and the first captcha query runs with an empty
        // key. On failure, a retry on the failed view asks for base settings again, which calls
        // back into this method.
        if (result) {
            initCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }
}
