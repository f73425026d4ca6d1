/*
 * Runs the first registration step: the user enters a phone number (a plain field, or a
 * country-prefixed field with a country picker), fills in an image captcha when the server
 * requires one, and accepts the privacy terms before an SMS code is requested. init picks a layout
 * from the login style config, binds views and registers on the app event bus. It then waits for
 * base settings before start() builds the views, attaches listeners and asks for a captcha
 * session. The captcha response sets verifyMode and sessKey, which the text watchers, submitPhone
 * and sendVerifyCode all read. When the send-code request succeeds, the prefixed phone is handed
 * to RegistFillCodeActivity and this screen closes.
 */
package com.pelmevex.app20757.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.login.CountryDetailEntity;
import com.pelmevex.app20757.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import shared.app.core.util.PhoneUtils;
import shared.app.core.util.PageNavigator;
import shared.app.core.util.BackgroundHelper;
import shared.app.core.util.SessionManager;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.widget.LoginFailDialog;
import shared.app.core.api.LoginApi;
import common.app.core.event.VerifyRefreshEvent;
import shared.base.common.api.LoginTipApi;
import shared.base.core.callback.RequestCallback;
import app.base.common.util.config.BaseSettingListener;
import lib.base.core.util.config.AppConfig;
import lib.core.base.util.ScreenHelper;
import lib.common.util.StringUtils;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.common.http.HttpClient;
import lib.base.util.StringUtil;
import shared.common.utils.drawable.DrawableTinter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Receives CountryDetailEntity and VerifyRefreshEvent through onEvent methods, so it must stay
 * registered on the bus from init until onDestroy.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 6;
    private static final int COUNTDOWN_SECONDS = 60;
    /**
     * Stays 0 until a captcha response arrives and then takes its open flag; 1 means the captcha
     * row is shown and submitPhone rejects an empty code.
     */
    private int verifyMode = 0;
    /**
     * Set either by tapping the checkbox icon or by accepting PrivacyDialog; the next button only
     * submits directly when this is true.
     */
    private boolean privacyChecked = false;

    @BindView(R.id.rl_select_country)
    public RelativeLayout rl_select_country;
    @BindView(R.id.tv_country)
    public TextView tv_country;
    @BindView(R.id.tv_country_code)
    public TextView tv_country_code;
    @BindView(R.id.et_national_phone)
    public EditText mPhoneEditText;
    @BindView(R.id.rl_national_phone)
    public RelativeLayout rl_national_phone;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.iv_isselect_privacy_register)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.next)
    public VariableStateButton next;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    @BindView(R.id.tv_des_privacy)
    public TextView tv_des_privacy;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    /**
     * Read once in initView: 1 uses mPhoneEditText with the country row, and any other value uses
     * etPhone alone; submitPhone reads the field that matches.
     */
    private int phoneMode;

    /**
     * Kept in a field so that handler message 1 can dismiss the latest error dialog about 2
     * seconds after it is shown.
     */
    private AlertDialog alertDialog;
    /**
     * Created in initView and reused for every "already registered" response, so its button
     * listeners are reassigned on each use.
     */
    private LoginFailDialog tipDialog;
    /**
     * Created lazily on the first send and reused after that; onAfter of the send request
     * dismisses it.
     */
    private ProgressDialog progressDialog;
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";
    /**
     * Trimmed text of whichever phone field phoneMode selects, recomputed on every submit.
     */
    private String phoneNumber;
    /**
     * Prefix digits without "+", e.g. "+852" becomes "852"; starts as "86" and is passed to
     * PhoneUtils.isValidPhone.
     */
    private String countryCode = CN_CODE;
    public static final String CN_CODE = "86";

    /**
     * "1" selects the layout without a background and the extra divider views; any other value
     * keeps the default layout and white-tinted icons.
     */
    public String style = "2";

    /**
     * Opens LoginActivity with check_login false; used only from the confirm button of the
     * "already registered" dialog.
     */
    private void goToLogin() {
        Intent mIntent = new Intent(mContext, LoginActivity.class);
        mIntent.putExtra("check_login", false);
        startActivity(mIntent);
    }

    /**
     * These views are looked up only when style is "1" and stay null otherwise, which is why every
     * use sits behind a style check.
     */
    public LinearLayout llPhone;
    public TextView tvPhone;
    public View vEditNum;
    public View lineEditCode;
    public View vEditNnum;
    public View vEditCode;
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                style = login.getStyle() != null ? login.getStyle() : style;
                if (style.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = (LinearLayout) findViewById(R.id.ll_phone);
                    tvPhone = (TextView) findViewById(R.id.tv_phone);
                    vEditNum = (View)findViewById(R.id.v_edit_num);
                    lineEditCode = (View)findViewById(R.id.line_edit_code);
                    vEditNnum = (View)findViewById(R.id.v_edit_nnum);
                    vEditCode = (View)findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            }
            else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e){
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        // Binding must come after setContentView, because it resolves the ids against the layout
        // that was just inflated.
        ButterKnife.bind(this);

        // The check keeps a second init call from registering the same activity twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Without loaded base settings, start is deferred: a loading view with a back button is
        // shown, and start runs in the callback whatever the success flag says.
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            start();
        } else {
            mLoadingView.showBackView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, ScreenHelper.getStatusBarHeight(this));
            mLoadingView.showLoading(false);
            // 加载基础设置
            AppConfig.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean baseSettingLoadSuccess) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackView();
                    start();
                }
            });
        }
        // The tip request runs independently of base settings and of the captcha flow.
        getTip(this);
    }

    //获取提示文案
    public void getTip(Context context) {
        // Fetches the login tip text and shows it as HTML in tv_tip; failures and other return
        // codes leave the tip view as it is.
        HttpClient.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new RequestCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                String tip = entity.getData().getLogin_tip();
                if (!TextUtils.isEmpty(tip)) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    // Newlines become <br /> before HTML parsing, e.g. "a\nb" turns into "a<br
                    // />b", so line breaks survive Html.fromHtml.
                    tv_tip.setText(Html.fromHtml(tip.replace("\n", "<br />")));
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space in the layout.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable throwable, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int type) {


            }
        });
    }

    /**
     * Views must be set up before listeners attach, and the captcha request goes out with an empty
     * session key so the server starts a new session.
     */
    private void start() {
        initView();
        bindListeners();
        // This loading view stays up until the captcha response dismisses it, or until a failure
        // replaces it with a retry view.
        mLoadingView.showLoading(false);
        //是否需要获取图片验证码
        getAllowOpenImageVerify_v5("");
        setTexts();
    }

    private void initView() {
        tv_des_privacy.setText("阅读并同意");
        BackgroundHelper.loadBackground(givBg);
        // The next button starts unclickable; the text watchers bound later enable it once the
        // fields are filled.
        next.setClickable(false);
        tipDialog = new LoginFailDialog(mContext);
        phoneMode = AppConfig.getInstance().getPhoneMode();
        // International mode hides the plain field and shows the country row, seeded from the
        // country name and prefix in AppConfig.
        if (phoneMode == 1) {
            etPhone.setVisibility(View.GONE);
            if (style.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfig.getInstance().getCountryName());
            tv_country_code.setText(AppConfig.getInstance().getCountryPrefix());
            if (!StringUtil.isEmpty(AppConfig.getInstance().getCountryPrefix())) {
                countryCode = AppConfig.getInstance().getCountryPrefix().replace("+", "");
            }
            // Both fields get the maximum length that PhoneUtils gives for the configured prefix,
            // so switching fields keeps the same limit.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(AppConfig.getInstance().getCountryPrefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (style.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNnum.setVisibility(View.GONE);
            }
            // Without international mode, the length comes from the default prefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(PhoneUtils.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        // Style "1" uses the plain icon; other styles tint it white.
        if ("1".equals(style)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // A phone passed in the "phone" extra is put into etPhone. The watchers are not attached
        // yet, so setText fires none of them, and the button is enabled directly.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        SessionManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }


    /**
     * Applies a chosen country: labels are always updated, but countryCode and the length filters
     * change only for a non-empty prefix, e.g. "+1" sets countryCode to "1".
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String prefix = entity.getMobile_prefix();
            tv_country_code.setText(prefix);
            if (!StringUtil.isEmpty(prefix)) {
                countryCode = prefix.replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(prefix))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    //刷新
    public void onEvent(VerifyRefreshEvent verifyRefreshEvent) {

        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    /**
     * Three watchers keep next clickable only while its conditions hold; submitPhone still
     * re-checks every field, since clickability only affects touches.
     */
    private void bindListeners() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只能输入数字
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                //手机号输入框为空 （按钮不可点击）
                if (s.toString().trim().length() > 0) {//验证码开关打开时，有图片验证码时处理
                    if (verifyMode == 1) {
                        String verifyCode = et_check.getText().toString();
                        if (verifyCode.length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }

                } else {
                    next.setClickable(false);
                }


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
                // && binds tighter than ||: a non-empty code plus either non-empty phone field
                // enables the button, and so does verifyMode 0. Example: code "ab", national field
                // empty, etPhone "138" gives clickable.
                int verifyCodeLength = s.toString().trim().length();//验证码输入框不为空 （按钮才可点击）
                int phoneLength = mPhoneEditText.getText().toString().length();
                int phoneLength2 = etPhone.getText().toString().length();
                if (verifyCodeLength > 0 && phoneLength > 0 || verifyCodeLength > 0 && phoneLength2 > 0 || verifyMode == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 只能输入数字
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //手机号输入框为空 （按钮不可点击）
                if (s.toString().trim().length() > 0) {//验证码开关打开时，有图片验证码时处理
                    // Same rule as the national field's watcher, applied to etPhone.
                    if (verifyMode == 1) {
                        String verifyCode = et_check.getText().toString();
                        if (verifyCode.length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }

                } else {
                    next.setClickable(false);
                }
            }
        });

        // In style "1" each field colours its own underline on focus: vEditNnum for the national
        // field, vEditCode for the captcha, vEditNum for the plain phone.
        if (style.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    private void setTexts() {
        // Title and button text are built around string resources, so the wording follows the
        // resource values.
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (style.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else
            etPhone.setHint(getString(R.string.verify_phone));
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        // The phone input type shows a dial-pad keyboard for etPhone only.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @OnClick({R.id.rl_finish, R.id.next, R.id.rl_select_country, R.id.tv_privacy, R.id.tv_service, R.id.iv_isselect_privacy_register})
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            case R.id.rl_select_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                PageNavigator.toPrivacy(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.next:
                if (privacyChecked) {
                    submitPhone();
                } else {
                    // Accepting the dialog marks privacy as checked, shows the selected icon and
                    // then submits, so one tap both agrees and sends.
                    new PrivacyDialog(mContext).showDialog(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            if("1".equals(style)) {
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                iv_isselect_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                            }
                            submitPhone();
                            // Function0<Unit> needs a return value; null is returned because the
                            // result is not used.
                            return null;
                        }
                    });
                }
                break;
            case R.id.tv_service:
                PageNavigator.toService(mContext);
                break;
            case R.id.iv_isselect_privacy_register:
                // Toggles privacyChecked and the checkbox icon between selected and not selected,
                // tinted white unless style is "1".
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交手机号
     */
    private void submitPhone() {
        // Checks run in order, and the first failure shows a WarningView and stops: empty phone,
        // number invalid for countryCode, then a missing captcha when verifyMode is 1.
        if (phoneMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }

        if (StringUtil.isEmpty(phoneNumber) ) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }



        if (!PhoneUtils.isValidPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }



        if (verifyMode == 1) {
            String verifyCode = et_check.getText().toString();
            if (StringUtil.isEmpty(verifyCode)) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }
        // The sent phone joins the displayed prefix and the number with a space, e.g. "+86" and
        // "13800000000" give "+86 13800000000"; an empty prefix label sends the number alone.
        String countryAndphoneNumber = StringUtil.isEmpty(tv_country_code.getText().toString()) ? phoneNumber : tv_country_code.getText().toString() + " " + phoneNumber;
        sendVerifyCode(countryAndphoneNumber);
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(final String phone) {
        // The captcha text is read even when verifyMode is 0 and is sent as it stands, possibly
        // empty.
        String verifyCode = et_check.getText().toString();

        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        // The progress dialog stays up until onAfter dismisses it.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verifyCode);
        // type 0 goes with the phone, the captcha text and the current sessKey in the request
        // body.
        map.put("type", 0);
        map.put("sessKey", sessKey);
        HttpClient.getInstance().create(LoginApi.class).sendPhoneCode(map).enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onOtherRet(BaseEntity<String> entity, int type) {
                // A null text becomes an empty string, so the empty check below catches it.
                String message = entity.getText() == null ? "" : entity.getText() + "";
                // type is the return code of a response that did not succeed; each branch below
                // chooses how to report it.
                switch (type) {
                    // Shows a dialog with a default message when the server text is empty;
                    // confirming opens login and closes this screen.
                    case 705://手机号已经被注册
                        if (StringUtil.isEmpty(message)) {
                            message = "该手机已被注册";
                        }
                        tipDialog.showInfo(message, "前去登录", "取消");
                        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goToLogin();
                                finish();
                                tipDialog.dismiss();
                            }
                        });
                        // Both buttons end in dismiss, so this listener always asks for a new
                        // captcha and clears the national phone and captcha fields.
                        tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getAllowOpenImageVerify_v5(sessKey);
                                mPhoneEditText.setText("");
                                et_check.setText("");
                            }
                        });
                        break;
                    // Code 1009 shows nothing to the user.
                    case 1009:
                        break;
                    default:
                        // Shows the server message, schedules its dismissal 2000 ms later through
                        // handler message 1, then requests a fresh captcha and clears the typed
                        // code.
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                        builder.setMessage(message);
                        alertDialog = builder.create();
                        alertDialog.show();
                        handler.sendEmptyMessageDelayed(1, 2000);
                        getAllowOpenImageVerify_v5(sessKey);
                        et_check.setText("");
                        break;

                }

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int status) {

            }

            @Override
            public void onAfter() {
                // Dismisses the dialog shown before the request was sent.
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // Only ret 0 moves on: the prefixed phone goes to RegistFillCodeActivity under
                    // "regist_phone", and this activity finishes so back does not return here.
                    if (entity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 图片验证码逻辑
     */
    private String sessKey = "";

    /**
     * 获取是否需要获取图片验证码
     */
    private void getAllowOpenImageVerify_v5(String session_Key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", session_Key);
        HttpClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new RequestCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey = entity.getData().getSessKey();
                    verifyMode = entity.getData().getOpen();
                    if (verifyMode == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String base64 = entity.getData().getCaptcha();
                        // The data-URI header is stripped first, because Base64.decode takes only
                        // the encoded payload.
                        base64 = base64.replace("data:image/jpeg;base64,", "");
                        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        imv_check.setImageBitmap(decodedByte);
                        // Tapping the image asks for a new captcha on the current session.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {

                        rl_check.setVisibility(View.GONE);
                    }

                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int status) {
                // Replaces the loading view with a failed state whose tap retries using the
                // current sessKey.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, status);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int errorCode) {
                // Other return codes only hide the loading view; verifyMode and sessKey keep their
                // earlier values.
                mLoadingView.dismissLoadingView();
            }
        });
    }


    /**
     * Built without a Looper argument, so it posts to the thread that creates the activity;
     * message 1 dismisses alertDialog, and any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (null != alertDialog) {
                        alertDialog.dismiss();
                    }
                    break;
            }
        }
    };

}
