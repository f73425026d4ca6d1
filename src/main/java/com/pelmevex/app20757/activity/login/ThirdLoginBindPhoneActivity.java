/*
 * Lets a user who arrived from a third-party login bind a phone number with an SMS code, with an
 * image captcha required when the server enables it, and then opens ThirdLoginFillUserInfoActivity
 * carrying the phone and the third-party identity extras. init reads those extras and makes sure
 * base settings are loaded; initData then fetches the captcha state (sessKey5, verifyType) and
 * sets up the country-code display. Text watchers drive the SMS button and the next button.
 * Tapping get-message calls requestSmsCode, and its BindPhoneCallback starts the countdown on
 * success. Next runs checkAndBindPhone, which validates the input, asks for privacy consent if
 * needed, then calls bindPhone. After failures and on LoginStateEvent the captcha is refreshed
 * with the same sessKey5.
 */
package com.pelmevex.app20757.activity.login;

import retrofit2.Call;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.login.CountryDetailEntity;
import com.pelmevex.app20757.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import shared.app.core.util.PhoneUtils;
import shared.app.core.util.PageNavigator;
import shared.app.core.util.SessionManager;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.widget.LoginFailDialog;
import shared.app.core.api.LoginApi;
import shared.app.core.event.LoginStateEvent;
import shared.base.common.api.LoginTipApi;
import shared.base.core.callback.RequestCallback;
import app.base.common.util.config.BaseSettingListener;
import lib.base.core.util.config.AppConfig;
import lib.common.util.StringUtils;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.common.http.HttpClient;
import lib.tools.util.prefs.SharedPrefs;
import lib.base.util.LogUtil;
import shared.tools.util.FeatureConfig;
import lib.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_country)
    public RelativeLayout rlCountry;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    public ImageView imv_check; //图片验证码
    @BindView(R.id.country_divider)
    public View countryDivider;
    @BindView(R.id.tv_country_name)
    public TextView tvCountryName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_get_message)
    public TextView tvGetMessage;
    @BindView(R.id.et_check_sms)
    public EditText etChecksms;
    @BindView(R.id.tv_sms_code)
    public TextView tvSmsCode;
    @BindView(R.id.btn_next)
    public VariableStateButton btnNext;
    @BindView(R.id.et_check)
    public EditText etCheck;//图片验证
    @BindView(R.id.v_phone_divider)
    public View v_phone_divider;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.v_sms_divider)
    public View v_sms_divider;
    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;

    /**
     * Extra key under which bindPhone passes the bound phone to the fill-info screen.
     */
    public static final String KEY_PHONE = "phone";

    /**
     * State codes for setSmsButtonState. IDLE and RESEND give the same clickable look; COUNTDOWN
     * disables the button and starts the timer.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_RESEND = 2;
    private static final int STATE_COUNTDOWN = 3;
    private static final int PHONE_LENGTH = 11;

    /**
     * Non-null exactly while a countdown runs. setSmsButtonState returns early while it is set, so
     * text watchers cannot re-enable the SMS button mid-countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Shown while an SMS send request is in flight; BindPhoneCallback.onAfter dismisses it.
     */
    private ProgressDialog sendingDialog;
    /**
     * Multiplied by 1000 for the timer: 90 gives 90000 ms with a tick every 1000 ms.
     */
    private static final int COUNTDOWN_SECONDS = 90; // 秒  从验证码发送成功开始算
    /**
     * Created in initView; BindPhoneCallback uses it to show the server message when an SMS send
     * returns ret 705.
     */
    private LoginFailDialog tipDialog;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @BindView(R.id.tv_service)
    public TextView tvService;

    /**
     * Session key from the captcha response. It is null until the first successful response
     * (initData's first request sends ""), and is passed back on each captcha refresh and SMS
     * request.
     */
    private String sessKey5;
    /**
     * Server's captcha switch, taken from the "open" field of the captcha response. 1 shows the
     * image row and requires an image code before an SMS is sent; 0 sends directly. It stays 0
     * until a response arrives.
     */
    private int verifyType = 0;

    /**
     * Identity extras read in init. They are forwarded to BindAccountActivity, or to
     * ThirdLoginFillUserInfoActivity after a successful bind; only the latter also gets userIcon.
     */
    private String unionId;
    private String openId;
    private String nickname;
    private String gender;
    private String userIcon;
    private String loginType;
    private String username;
    /**
     * Toggled by the privacy checkbox. checkAndBindPhone will not call bindPhone directly while it
     * is false.
     */
    private boolean privacyAgreed = false;

    /**
     * Next becomes clickable only when both the phone and SMS code fields are non-empty. Both
     * verifyType branches apply this same rule, so the image code field does not affect it.
     */
    private void updateNextButtonState() {
        String phone = etPhone.getText().toString() + "";
        String check = etCheck.getText().toString() + "";
        String check1 = etChecksms.getText().toString() + "";
        if (verifyType == 0) {//未开启图形验证码
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(check1)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        } else {//开启了图片验证码
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(check1)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }
    }

    /**
     * With the country switch at 1, shows the country row with the default name and prefix and
     * limits phone length for that prefix. Otherwise it hides the row and limits length for
     * PhoneUtils.DEFAULT_MOBILE_PREFIX. initView and initData both call it.
     */
    private void initCountryCode() {
        if (AppConfig.getInstance().getCountryCodeSwitch() == 1) {
            /* 国家码可用 */
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppConfig.getInstance().getDefaultCountryName());
            tvPhone.setText(AppConfig.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);
            // setFilters replaces any earlier filters. onEvent(CountryDetailEntity) replaces this
            // one again when another country is picked.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxPhoneLength(AppConfig.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
        } else {
            /* 国際碼不可用 */
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            // With the switch off, tvPhone holds a label rather than a prefix. That is safe
            // because the request builders then send the bare number. initPhoneInput later
            // overwrites this label in initData.
            tvPhone.setText(FeatureConfig.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxPhoneLength(PhoneUtils.DEFAULT_MOBILE_PREFIX))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * onTick shows whole seconds left by integer division: 45300 ms shows 45, 89999 ms shows 89.
     * onFinish returns the button to the RESEND look.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {

            @Override
            public void onFinish() {
                // Must be cleared before setSmsButtonState, which returns immediately while the
                // timer is non-null; otherwise the button would stay disabled.
                countDownTimer = null;
                setSmsButtonState(STATE_RESEND);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }
        };
        countDownTimer.start();
    }

    /**
     * Runs once base settings are available. The loading view stays up until the captcha callback
     * dismisses it or shows the failed state.
     */
    private void initData() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        initCountryCode();
        initPhoneInput();
    }

    /**
     * Used when verifyType is 0. With the country switch on, the phone is prefix, space, number:
     * "+44" and "7700900123" give "+44 7700900123". The image code is still read and sent,
     * possibly empty.
     */
    private void sendSmsCodeDirectly() {
        String phone;
        if (AppConfig.getInstance().getCountryCodeSwitch() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String imgCode = etCheck.getText().toString();

        // Dismissed by BindPhoneCallback.onAfter once the request completes.
        sendingDialog.show();
        requestSmsCode(phone, imgCode, true);
    }

    /**
     * Captcha path. It refuses to send without an image code and clears any old SMS code first. It
     * passes isSmsSend false, so a failed send refreshes the captcha.
     */
    private void sendSmsCodeWithImageCode() {
        String phone;
        if (AppConfig.getInstance().getCountryCodeSwitch() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String imgCode = etCheck.getText().toString();
        if (StringUtil.isEmpty(imgCode)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }

        etChecksms.setText("");
        sendingDialog.show();
        requestSmsCode(phone, imgCode, false);
    }

    /**
     * Sends phone, image code, type 0 and sessKey5. isSmsSend tells the callback which path made
     * the request: when false, failure responses fetch a new captcha and clear the code fields.
     */
    private void requestSmsCode(String phone, String imgCode, final boolean isSmsSend) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", imgCode);
        map.put("type", 0);
        map.put("sessKey", sessKey5);
        HttpClient.getInstance().create(LoginApi.class).sendSmsCode(map)
                .enqueue(new BindPhoneCallback(this,isSmsSend));
    }

    /**
     * Checks run in order: phone completeness for the current prefix (DEFAULT_MOBILE_PREFIX when
     * the country switch is off), empty phone, empty SMS code, then privacy consent. The first
     * failing check shows a warning and stops.
     */
    private void checkAndBindPhone() {
        String phone;
        if (AppConfig.getInstance().getCountryCodeSwitch() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        final String verifyCode = etChecksms.getText().toString();
        if (AppConfig.getInstance().getCountryCodeSwitch() == 1) {
            if (!PhoneUtils.isPhoneComplete(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isPhoneComplete(PhoneUtils.DEFAULT_MOBILE_PREFIX, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtil.isEmpty(verifyCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        // Without consent, the bind continues only from the dialog's agree action. That action
        // records consent, updates the checkbox icon and binds with the values captured here.
        if (!privacyAgreed) {
            final String finalPhone = phone;
            PrivacyDialog dialog = new PrivacyDialog(mContext);
            dialog.showWithAgreeAction(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    bindPhone(finalPhone, verifyCode);
                    return null;
                }
            });
            return;
        }

        bindPhone(phone, verifyCode);

    }

    /**
     * While a countdown runs, every state request is ignored. COUNTDOWN disables the button, shows
     * the full 90-second label and then starts the timer, which takes over the text on each tick.
     */
    private void setSmsButtonState(int state) {
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_IDLE: {
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            }
            case STATE_RESEND: {
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            }
            case STATE_COUNTDOWN: {
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
            }
        }
    }

    /**
     * When the country switch is off, replaces the label set by initCountryCode with the
     * verify_phone string. In both cases it sets the phone hint, the SMS code label and a phone
     * input type.
     */
    private void initPhoneInput() {
        boolean enableCountry = AppConfig.getInstance().getCountryCodeSwitch() == 1 ? true : false;
        if (!enableCountry) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * ButterKnife.bind must run before initView, which uses the bound views. Bus registration,
     * done once, is what delivers CountryDetailEntity and LoginStateEvent to the onEvent methods.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        initView();
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\n" + "third_login_gender===>" + gender);
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            /* 设置已加载 */
            initData();
        } else {
            /* 设置未加载 */
            mLoadingView.showFullLoading(true);
            // The success flag is not checked; initData runs after the settings request whether or
            // not it succeeded.
            AppConfig.getInstance().requestBaseSetting(new BaseSettingListener() {

                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoading();
                    initData();
                }
            });
        }

        // The tip request is independent of settings and runs in parallel with the captcha
        // request.
        getTip(ThirdLoginBindPhoneActivity.this);
    }

    /**
     * 资源初始化
     */
    private void initView() {
        // Starting state: privacy not agreed, next not clickable, captcha row hidden until a
        // response sets verifyType to 1.
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);

        tipDialog = new LoginFailDialog(mContext);

        btnNext.setClickable(false);

        rl_check.setVisibility(View.GONE);//图片验证码区域

        sendingDialog = ProgressDialogFactory.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        requestDialog = ProgressDialogFactory.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");

        // No timer exists yet, so the guard in setSmsButtonState passes and the SMS button gets
        // its initial look.
        setSmsButtonState(STATE_IDLE);
        initCountryCode();
        rlFinish.setOnClickListener(this);

        // onTextChanged shows a toast on each change whose text StringUtils.isNumeric rejects.
        // afterTextChanged gives the SMS button the RESEND look for a non-empty phone and IDLE for
        // an empty one, with the same result for either verifyType.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (verifyType == 0) {//不开启图形验证码
                    if (!StringUtil.isEmpty(s.toString())) {
                        setSmsButtonState(STATE_RESEND);
                    } else {
                        setSmsButtonState(STATE_IDLE);
                    }
                } else {//开启图形验证码
                    if (!StringUtil.isEmpty(s.toString())) {
                        setSmsButtonState(STATE_RESEND);
                    } else {
                        setSmsButtonState(STATE_IDLE);
                    }
                }
                updateNextButtonState();
            }
        });

        etCheck.addTextChangedListener(new TextWatcher() {//图片验证码
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS button gets the RESEND look when a phone is entered or the captcha is
                // off. setSmsButtonState ignores this during a countdown.
                if (!StringUtil.isEmpty(etPhone.getText().toString()) || verifyType==0) {
                    setSmsButtonState(STATE_RESEND);
                } else {
                    setSmsButtonState(STATE_IDLE);
                }
                updateNextButtonState();
            }
        });

        // The SMS code only affects the next button.
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });

        // Each field's divider shows the selected color while that field has focus.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    /**
     * Back only finishes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * This annotation binds the click targets; the switch dispatches on the clicked view's id.
     */
    @OnClick({2131299494, 2131296575, 2131299589, 2131299707, 2131300066, 2131299984, 2131297729})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                checkAndBindPhone();
                break;
            case R.id.tv_country_name:
                Intent countryIntent = new Intent(this, SelectCountryActivity.class);
                startActivity(countryIntent);
                break;
            // Needs a phone first. With verifyType 1 it also needs an image code and takes the
            // captcha path; with 0 it sends directly. Any other verifyType sends nothing.
            case R.id.tv_get_message:
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (verifyType == 1) {
                    if (StringUtil.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSmsCodeWithImageCode();
                    }
                } else if (verifyType == 0) {
                    sendSmsCodeDirectly();
                }
                break;
            case R.id.tv_service:
                PageNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            // Hands the identity extras, without the user icon, to the account-binding screen;
            // this screen stays open.
            case R.id.tv_bind_account:
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            // Flips consent and its icon; checkAndBindPhone reads the flag.
            case R.id.iv_select_privacy_login:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * Shown by bindPhone and dismissed in that request's onAfter.
     */
    private ProgressDialog requestDialog;

    @Override
    public void setAppTheme() {
    }

    /**
     * Registers with SessionManager; onDestroy removes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().addActivity(this);
    }

    /**
     * Cancelling the timer stops further onTick and onFinish callbacks, which would otherwise
     * update views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SessionManager.getInstance().removeActivity(this);
    }

    /**
     * The displayed country, prefix and phone length limit change here. Later requests read the
     * prefix back from tvPhone.
     */
    public void onEvent(CountryDetailEntity entity) {
        // A null entity is ignored.
        if (entity != null) {
            tvCountryName.setText(entity.getCountry());
            String mobile_prefix = entity.getMobile_prefix();
            tvPhone.setText(mobile_prefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getMaxPhoneLength(mobile_prefix))};
            etPhone.setFilters(filters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fetches a new captcha for the current session key and clears both code fields.
     */
    public void onEvent(LoginStateEvent event) {
        getAllowOpenImageVerify_v5(sessKey5);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * On success, stores sessKey5 and verifyType. When verifyType is 1, it shows the captcha row
     * and strips the JPEG data-URI prefix from the captcha. It then Base64-decodes the rest into a
     * bitmap. Any exception here, such as missing data, is caught and only dismisses loading.
     */
    public void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        HttpClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new RequestCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey5 = entity.getData().getSessKey();
                    verifyType = entity.getData().getOpen();
                    if (verifyType == 1) {//后台开启了图片验证码
                        rl_check.setVisibility(View.VISIBLE);
                        byte[] decodedString = Base64
                                .decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""),
                                        Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imv_check.setImageBitmap(decodedByte);
                        // Tapping the image fetches a new captcha with the same session key; the
                        // listener is set again on each successful response.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey5);

                            }
                        });
                    } else {//开关关闭状态
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoading();
                }
            }

            // A non-success ret dismisses loading and leaves verifyType and the captcha row as
            // they were.
            @Override public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int code) {
                mLoadingView.dismissLoading();
            }

            // On failure, the loading view shows the failed state with a retry that uses sessKey5,
            // which is still null if no request has succeeded yet.
            @Override public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey5);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override public void onAfter() {

            }
        });
    }

    /**
     * Shows the server's login tip as HTML, or hides the tip view when the tip is empty. Only
     * LinkMovementMethod stays in effect, because the second setMovementMethod replaces the first.
     */
    public void getTip(final Context context) {
        HttpClient.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new RequestCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> result) {
                if (!TextUtils.isEmpty(result.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(result.getData().getLogin_tip()));
                } else {
                    // INVISIBLE keeps the tip's layout space.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int errorType) {

            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Handles SMS send responses through an explicit activity reference. isSmsSend records whether
     * the request came from the direct path.
     */
    private static class BindPhoneCallback extends RequestCallback<BaseEntity<String>> {

        private final ThirdLoginBindPhoneActivity activity;
        private final boolean isSmsSend;

        public BindPhoneCallback(ThirdLoginBindPhoneActivity activity, boolean isSmsSend) {
            this.activity = activity;
            this.isSmsSend = isSmsSend;
        }

        @Override
        public void onAfter() {
            // Closes the sending dialog shown by the send methods.
            activity.sendingDialog.dismiss();
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
        }

        @Override
        public void onSuc(BaseEntity<String> serverData) {
            // Only ret 0 starts the countdown.
            if (serverData.getRet() == 0) {
                activity.setSmsButtonState(STATE_COUNTDOWN);
            }
        }

        /**
         * On ret 705, shows the server text, or a fallback message if empty, in tipDialog with a
         * confirm handler, and refreshes the captcha on the captcha path. Other rets on the
         * captcha path refresh the captcha and clear both code fields.
         */
        @Override
        public void onOtherRet(BaseEntity<String> serverData, int ret) {
            String msg = serverData.getText();
            if (ret == 705) {
                if (StringUtil.isEmpty(msg)) {
                    msg = "该手机已被注册";
                }
                activity.tipDialog.showMessage(msg, "确定");
                activity.tipDialog.getConfirmButton().setOnClickListener(new ConfirmDialogClickListener(this));
                if (!isSmsSend) {
                    activity.getAllowOpenImageVerify_v5(activity.sessKey5);
                }
            } else {
                if (!isSmsSend) {
                    activity.getAllowOpenImageVerify_v5(activity.sessKey5);
                    activity.etChecksms.setText("");
                    activity.etCheck.setText("");
                }
            }
        }
    }

    /**
     * Confirm clears the phone and closes the dialog. On the captcha path it also fetches another
     * captcha and clears both codes, so a 705 there refreshes the captcha twice.
     */
    private static class ConfirmDialogClickListener implements View.OnClickListener {

        private final BindPhoneCallback callback;

        public ConfirmDialogClickListener(BindPhoneCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            callback.activity.etPhone.setText("");
            callback.activity.tipDialog.dismiss();
            if (!callback.isSmsSend) {
                callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey5);
                callback.activity.etChecksms.setText("");
                callback.activity.etCheck.setText("");
            }
        }
    }

    /**
     * Verifies the SMS code for the phone. ret 0 stores is_logined as true and opens the fill-info
     * screen with comeType "phone", the phone and all identity extras; this activity is not
     * finished.
     */
    private void bindPhone(String phone, String msgCode) {
        requestDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", msgCode);
        HttpClient.getInstance().create(LoginApi.class).verifySmsCode(map).enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

            }

            @Override
            public void onSuc(BaseEntity<String> serverData) {
                if (serverData.getRet() == 0) {
                    SharedPrefs.getInstance().putBoolean("is_logined", true);
                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                    intent.putExtra(KEY_PHONE, phone);
                    intent.putExtra("third_login_unionId", unionId);
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", loginType);
                    intent.putExtra("third_login_username", username);
                    intent.putExtra("third_login_nickname", nickname);
                    intent.putExtra("third_login_gender", gender);
                    intent.putExtra("third_login_usericon", userIcon);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                // A rejected code fetches a new captcha and clears the image code but keeps the
                // SMS code.
                getAllowOpenImageVerify_v5(sessKey5);
                etCheck.setText("");
            }
        });
    }
}
