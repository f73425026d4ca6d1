/*
 * Collects the username, password and gender for a new account after the phone step, then
 * registers it and moves on to the avatar page. init waits for the base settings, then setupPage
 * reads the register type. Types other than 1 show the image-captcha row and ask the server
 * whether a captcha is needed. On submit, validateAndSubmit checks the fields and may ask for
 * privacy agreement before sendRegistRequest posts everything. The captcha replies and the
 * register request share sessKey, and the register reply decides whether to finish, refresh the
 * captcha or go back for a new code.
 */
package com.pelmevex.app20757.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.core.util.AccountManager;
import shared.app.core.util.PageNavigator;
import shared.app.core.util.SessionManager;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.api.LoginApi;
import common.app.core.event.VerifyRefreshEvent;
import shared.base.core.callback.RequestCallback;
import shared.base.common.security.BlackBoxManager;
import com.pelmevex.app20757.util.UserCacheHelper;
import lib.base.core.util.config.AppConfig;
import app.base.common.util.config.BaseSettingListener;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import shared.base.common.widget.dialog.TipDialog;
import lib.common.user.session.UserSession;
import lib.common.http.HttpClient;
import lib.base.util.StringUtil;
import modules.debug.tool.DebugFunction;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * The activity is itself a focus listener so that leaving the password field can run the strength
 * check through onFocusChange.
 */
public class RegistUserInfoActivity extends BaseActivity implements OnFocusChangeListener {

    @BindView(R.id.username)
    public EditText mUsernameEditText;
    @BindView(R.id.password)
    public EditText mPasswordEditText;
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.v_username_divider)
    public View v_username_divider;
    @BindView(R.id.v_password_divider)
    public View v_password_divider;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi_userinfo)
    public ImageView icon_regist_baomi; // 保密图标
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    public TextView tv_baomi_label;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.ll_tiaokuan)
    public LinearLayout ll_tiaokuan;
    @BindView(R.id.iv_select_privacy_register)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    public TextView tv_des_privacy;

    /**
     * Both are set from the trimmed inputs only when next is tapped, and are read again after the
     * reply arrives to save the account, so they always hold the values of the last submit.
     */
    private String username;
    private String password;
    /**
     * Comes from the intent extra regist_key_phone_number and falls back to an empty string when
     * the extras are absent.
     */
    private String phoneNumber; // 手机号码

    /**
     * Built in initView, so sendRegistRequest relies on setupPage having run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the intent in setupPage; when true, submit requires privacyAgreed or shows the
     * privacy dialog first.
     */
    private boolean canStPrivacy = false;
    /**
     * Flipped by the checkbox image, or set to true when the user confirms the privacy dialog.
     */
    private boolean privacyAgreed = false;

    /**
     * choseGender sets exactly one of these three flags for types 0, 1 and 2; validateAndSubmit
     * refuses to submit while all three are false.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean baomiSelected = false; // 保密选中

    private boolean defaultEnabled = true;

    /**
     * Gender code sent in the register request and passed to the avatar page: 0 for 保密, 1 for
     * male, 2 for female, matching choseGender.
     */
    private int gender = 2;
    /**
     * The open value from the last captcha reply; 1 shows the captcha image row.
     */
    private int openImageVerify = 0;
    /**
     * Key from the last captcha reply; it is sent with the register request and with every captcha
     * refresh.
     */
    private String sessKey = "";
    /**
     * Register type from AppConfig; type 1 hides the captcha and terms rows and skips the captcha
     * request entirely.
     */
    private int loginType;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * setupPage needs the base settings for the register type, so when they are not yet loaded the
     * page shows a loading state and waits for the callback.
     */
    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (AppConfig.getInstance().isBaseSettingLoaded()) {
            setupPage();
        } else {
            mLoadingView.showInitLoading(true);
            AppConfig.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    // setupPage runs whatever isSuccess is, so it then reads whatever register
                    // type AppConfig holds at that moment.
                    mLoadingView.dismissLoading();
                    setupPage();
                }
            });
        }
    }

    /**
     * Sets up the page after the base settings are ready; it must run before any submit, because
     * initView creates the progress dialog used by sendRegistRequest.
     */
    private void setupPage() {
        if (getIntent() != null) {
            // With the flag on, the privacy text reads 阅读并同意 and the checkbox image is shown;
            // otherwise the checkbox is hidden and no agreement is required.
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (canStPrivacy) {
                tv_des_privacy.setText("阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }

        // Preselects female, so a gender flag is already set before the user touches anything.
        choseGender(2);
        initView();
        initListener();
        // Debug-only action that forces the terms row visible.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });

        loginType = AppConfig.getInstance().getRegisterType();

        // Example: with register type 1, the captcha and terms rows are hidden and no captcha
        // request is made; with any other type, both rows are shown and the captcha check starts.
        if (loginType == 1) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // This loading view is dismissed by the captcha callbacks (onSuc or onOtherRet), or
            // onFail switches it to a failed state with retry.
            mLoadingView.showLoading(); // 发起网络个请求时调用
            // The first check sends an empty sessKey; later refreshes send the key from the
            // previous reply.
            getAllowOpenImageVerify_v5("");
        }

    }

    /**
     * Updates the three selection flags, the gender code, the three icons and the three label
     * colours together so they stay in step. Any type other than 0, 1 or 2 falls to the default
     * branch, which changes only gender. For example, choseGender(3) sends gender 3 while the
     * previously selected icon stays highlighted.
     */
    public void choseGender(int type) {
        switch (type) {
            case 0: // 保密
                femaleSelected = false;
                maleSelected = false;
                baomiSelected = true;
                gender = 0;

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;

            case 1: // 男
                maleSelected = true;
                femaleSelected = false;
                baomiSelected = false;
                gender = 1;

                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);


                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                break;
            case 2: // 女

                femaleSelected = true;
                maleSelected = false;
                baomiSelected = false;
                gender = 2;

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);

                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            default:
                gender = type;
                break;

        }


    }


    /**
     * ButterKnife routes taps on every listed id here. The back row, terms and privacy links
     * navigate, next submits, and each gender icon shares a branch with its text label.
     */
    @OnClick({R.id.rl_finish, R.id.tv_service, R.id.btn_next, R.id.icon_regist_male, R.id.tv_male_label, R.id.icon_regist_female,
            R.id.tv_female_label, R.id.tv_privacy, R.id.tv_baomi_label_userinfo, R.id.icon_regist_baomi_userinfo, R.id.iv_select_privacy_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_service:
                PageNavigator.openService(mContext);
                break;
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0); // 保密
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacy(mContext);
                break;
            // Toggles agreement and swaps the checkbox image to match; a later submit reads
            // privacyAgreed.
            case R.id.iv_select_privacy_register:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;

        }

    }

    /**
     * When the intent has no extras, getString on the null bundle throws and the catch leaves
     * phoneNumber empty.
     */
    private void initView() {
        try {
            Bundle bundle = getIntent().getExtras();
            phoneNumber = bundle.getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        // Spinner dialog with the registering message that a touch outside cannot dismiss, so the
        // user cannot leave it while the request runs.
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * A view holds only one focus listener, so the anonymous listeners set below replace the
     * activity registered at the top. The password listener forwards to onFocusChange to keep the
     * strength check. The username listener does not forward, which changes nothing, because
     * onFocusChange acts only on the password field.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable paramEditable) {
                String userName = mUsernameEditText.getText().toString();
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable paramEditable) {
                String passwordText = mPasswordEditText.getText().toString();
            }
        });

        // Highlights the username divider while the field has focus and resets it on blur.
        mUsernameEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // Runs the activity-level check first, so leaving the password field can show the strength
        // warning, then recolours the password divider.
        mPasswordEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                RegistUserInfoActivity.this.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // Same divider highlighting for the captcha code input.
        et_check.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    /**
     * 提交
     */
    private void validateAndSubmit() {
        // Checks run in order and only the first failure shows a warning: empty username, empty
        // password, no gender, then password length and content. Any exception is printed rather
        // than raised.
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();

            if (StringUtil.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtil.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!femaleSelected && !maleSelected && !baomiSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                // Example: a 5-character password gets the minimum warning, a 17-character one
                // gets the maximum warning, and 6 to 16 characters continue to the content check.
                if (password.length() < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                } else if (password.length() > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                } else {
                    // When the dialog is confirmed, its callback marks agreement, updates the
                    // checkbox and calls validateAndSubmit again. The second pass re-reads the
                    // fields and, with privacyAgreed now true, goes straight to sendRegistRequest.
                    if (canStPrivacy) {
                        if (privacyAgreed) {
                            sendRegistRequest();
                        } else {
                            new PrivacyDialog(mContext).showDialog(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    privacyAgreed = true;
                                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                    validateAndSubmit();
                                    return null;
                                }
                            });
                        }
                    } else {
                        sendRegistRequest();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the password field loses focus and is not empty. The warning is advisory and
     * does not stop a later submit, which applies its own checks.
     */
    private void checkPasswordStrength() {
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtil.isEmpty(password)) {
            if (!StringUtil.isValidPassword(password)) {
                mWarningView.showWarning(getString(R.string.warn_password));
            }
        }
    }

    /**
     * Disables the inputs and shows the progress dialog before the request is queued, so a second
     * tap on next cannot send a duplicate registration. The inputs are enabled again on failure,
     * on a non-zero status or on a reply without user data. On success the activity finishes.
     */
    private void sendRegistRequest() {
        // Read untrimmed; when the captcha row is hidden the field stays empty and an empty code
        // is sent.
        String codeText = et_check.getText().toString();
        // Device token from BlackBoxManager, sent as black_box with the request.
        String blackBox = BlackBoxManager.getBlackBox(getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);

        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password goes out Base64-encoded with the platform default charset. For example,
        // abc123 becomes YWJjMTIz, and Base64.DEFAULT adds a trailing line break.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("gender", gender);
        // Ties this registration to the captcha session from getAllowOpenImageVerify_v5.
        params.put("sessKey", sessKey);
        params.put("phone", phoneNumber);
        params.put("needBindThird", 0);
        params.put("code", codeText);
        params.put("black_box", blackBox);
        params.put("encode", 1);
        // Uses RequestCallback's split: onFail for transport errors, onSuc for a parsed reply, and
        // onOtherRet for other status codes.
        HttpClient.getInstance().create(LoginApi.class).register(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable exception, int status) {
                // Hides the dialog and re-enables the inputs so the user can retry.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Success needs both ret 0 and user data; ret 0 without data shows the failure
                // toast and re-enables the inputs.
                if (data.getRet() == 0) {
                    if (data.getData() != null) {
                        UserDataEntity mdata = data.getData();
                        // Caches the new user with the phone login tag before the account switch.
                        UserCacheHelper.saveLoginUser(mContext, mdata, "phone");
                        // If someone is already signed in, they are logged out first. onSuccess
                        // and onFailure run the same steps, so registration continues whatever the
                        // logout result is.
                        if (UserSession.getInstance().isLogin()) {
                            AccountManager.logoutCurrentUser(new AccountManager.AccountSyncListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    // Saves the account with the submitted password, makes it
                                    // current, requests the IM account for the new user id, then
                                    // opens the avatar page with the chosen gender and closes this
                                    // one.
                                    AccountManager.saveAccount(mdata, password);
                                    AccountManager.setCurrentUser(mdata);
                                    LoginActivity.getImAccount(false, mdata.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(String message) {
                                    AccountManager.saveAccount(mdata, password);
                                    AccountManager.setCurrentUser(mdata);
                                    LoginActivity.getImAccount(false, mdata.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);

                                    finish();
                                }
                            });
                        } else {
                            // No current user, so the same save, switch and navigation happen
                            // without a logout.
                            AccountManager.saveAccount(mdata, password);
                            AccountManager.setCurrentUser(mdata);
                            LoginActivity.getImAccount(false, mdata.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);

                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int status) {
                progressDialog.dismiss();
                // Status 10004 means the code has expired. The dialog button posts a VerifyRefreshEvent and
                // closes this page so the user goes back and requests a new code.
                if (status == 10004) {
                    final TipDialog tipDialog = new TipDialog(mContext);
                    tipDialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    tipDialog.getConfirmButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            MyApplication.getBus().post(new VerifyRefreshEvent());
                            finish();
                        }
                    });
                } else {
                    // Any other status refreshes the captcha with the current sessKey, clears the
                    // typed code and re-enables the inputs so the user can enter the new code.
                    getAllowOpenImageVerify_v5(sessKey); // 刷新图片验证码
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            @Override
            public void onAfter() {

            }
        });


    }

    /**
     * Enables or disables the username and password inputs, the female and male icons, the terms
     * link and the next button together, so nothing can trigger a second request while one is
     * pending.
     */
    private void setViewEnableStatus(boolean status) {
        mUsernameEditText.setEnabled(status);
        mPasswordEditText.setEnabled(status);
        icon_regist_female.setEnabled(status);
        icon_regist_male.setEnabled(status);
        tv_service.setEnabled(status);
        btn_next.setEnabled(status);
    }

    /**
     * Only blur of the password field does anything here; every other view id is ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            switch (v.getId()) {
                case R.id.password:
                    checkPasswordStrength();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Back behaves like the close row and just finishes the page.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Registers the page with SessionManager; onDestroy removes it, so the two calls stay paired
     * over the page's life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SessionManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 校验是否需要开启图片验证码
     */
    private void getAllowOpenImageVerify_v5(String requestSessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", requestSessKey);
        HttpClient.getInstance().create(LoginApi.class).getImageVerify(params).enqueue(new RequestCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable exception, int status) {
                try {
                    // Shows the failed state, and tapping it retries with the stored sessKey.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(status);
                        mLoadingView.setOnFailedClickListener(new OnClickListener() {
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
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int status) {
                // Only clears the loading state; the captcha row keeps the visibility setupPage
                // gave it.
                mLoadingView.dismissLoading();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // Any exception in this block is printed, and the loading view is still
                    // dismissed.
                    sessKey = data.getData().getSessKey();
                    // Example: open 1 shows the row and renders the captcha image, while any other
                    // value hides the row.
                    openImageVerify = data.getData().getOpen();
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Strips the data-URI prefix so only the Base64 payload is decoded into
                        // the bitmap.
                        String imgBase64 = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] bitmapArray;
                        bitmapArray = Base64.decode(imgBase64, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image requests a fresh captcha under the same sessKey.
                        imv_check.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoading();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

}
