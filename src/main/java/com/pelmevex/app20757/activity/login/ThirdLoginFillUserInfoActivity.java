/*
 * Collects a username and gender for a user arriving from a third-party login and registers them
 * through LoginApi.registerThirdUser. Intent extras prefill the name and gender. Whether a "phone"
 * extra is present decides if the bind-account link and the privacy-agreement row are shown.
 * choseGender keeps three mutually exclusive selection flags; together with the name text they
 * decide whether the next button is clickable. Pressing next (after privacy agreement, when that
 * row is visible) disables the form, validates it, builds the request map and hands the response
 * to ThirdLoginSubmitCallback, which reaches back through getProgressDialog, setViewEnableStatus
 * and contextOf.
 */
package com.pelmevex.app20757.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.Button.VariableStateButton;
import com.pelmevex.app20757.wedgit.ClearableEditText;

import shared.app.core.util.PageNavigator;
import shared.app.core.util.SessionManager;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.api.LoginApi;
import shared.base.common.security.BlackBoxManager;
import lib.base.common.widget.dialog.ProgressDialogFactory;
import lib.base.util.StringUtil;
import lib.common.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The focus listener is used only so the username field can recolor its divider; see
 * onFocusChange.
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.iv_privacy_userinfo)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;
    @BindView(R.id.et_username)
    public ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.icon_regist_baomi)
    public ImageView icon_regist_baomi;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    public TextView tv_baomi_label;
    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.v_username_divider)
    public View v_username_divider;

    /**
     * Toggled by the privacy icon or set by the PrivacyDialog agree action, and consulted only
     * when llService is visible.
     */
    private boolean privacyAgreed = false;
    private ProgressDialog mWaitingDialog;
    /**
     * Gender code sent to the server: 1 and 2 match the existing labels in choseGender, 0 is the
     * third option. It defaults to 2 and is always overwritten in initView.
     */
    private int gender = 2;
    /**
     * After choseGender runs with 0, 1 or 2, exactly one of these three flags is true. Any of them
     * being true is what updateNextButtonState and submitForm treat as a gender having been
     * chosen.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean secretSelected = false;
    /**
     * Holds the username extra as received. It is sent as "nickname" even if the user edits the
     * visible username, and the bind-account link forwards it as "third_login_username".
     */
    private String nickName;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before initView, because initView and the
        // listeners it installs touch the bound views immediately.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    /**
     * Each gender option has both an icon and a label wired to the same choseGender code, so
     * tapping either one selects it.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the next button after every edit of the name.
                updateNextButtonState();
            }
        });
    }

    private void initView() {
        nickName = getIntent().getStringExtra("third_login_username");
        // The name is set before choseGender so that the button state computed there already sees
        // the prefilled text.
        mUsernameEditText.setText(nickName);
        mWaitingDialog = ProgressDialogFactory.create(this);
        mWaitingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mWaitingDialog.setMessage(getString(R.string.registering));
        // Only the exact value "男" maps to 1. Any other non-empty value (e.g. "unknown") and a
        // missing extra both map to 2.
        String gender = getIntent().getStringExtra("third_login_gender");
        if (!StringUtil.isEmpty(gender)) {
            if (gender.equals("男")) {
                this.gender = 1;
            } else {
                this.gender = 2;
            }
        } else {
            this.gender = 2;
        }
        choseGender(this.gender);
        // An empty or missing "phone" extra shows the bind-account link and the service row, which
        // makes next require privacy agreement. A non-empty one hides both.
        if (StringUtil.isEmpty(getIntent().getStringExtra("phone"))) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Listeners are attached last, so the setText above does not trigger the text watcher.
        initListener();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * 更新按钮状态
     */
    private void updateNextButtonState() {
        // The button is clickable only when a gender flag is set and the raw text is non-empty.
        // The text is not trimmed here, so "  " makes the button clickable, and submitForm then
        // rejects it after trimming.
        if (maleSelected || femaleSelected || secretSelected) {
            String userName = mUsernameEditText.getText().toString();
            if (StringUtil.isEmpty(userName)) {
                btn_next.setClickable(false);
            } else {
                btn_next.setClickable(true);
            }
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * Always called right after setViewEnableStatus(false). Each validation failure re-enables the
     * form and shows a toast; the success path leaves the form disabled until
     * ThirdLoginSubmitCallback reports back.
     */
    private void submitForm() {
        String userName = mUsernameEditText.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            setViewEnableStatus(true);
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
        } else if (!femaleSelected && !maleSelected && !secretSelected) {
            setViewEnableStatus(true);
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
        } else {
            // The third-party identity (type, open id, union id, avatar) is read from the caller's
            // extras and passed through unchanged. needBindThird is always 1 from this path.
            String phone = getIntent().getExtras().getString("phone");
            String black_box = BlackBoxManager.getBlackBox(getApplicationContext());
            String type = "";
            String openId = "";
            String unionId = "";
            String avatar = getIntent().getStringExtra("third_login_usericon");
            type = getIntent().getStringExtra("third_login_type");
            openId = getIntent().getStringExtra("third_login_open_id");
            unionId = getIntent().getStringExtra("third_login_unionId");
            registerUser(userName, gender, phone, 1, type, openId, unionId, avatar, black_box);
        }
    }

    private void registerUser(String userName, int gender, String phone, int regist_type_need_bind_third,
                              String thirdPartyType, String thirdPartyOpenId, String thirdPartyUnionId,
                              String avatar, String black_box) {
        // Shown before the request; the callback's onFail, onOtherRet and onSuc each dismiss it.
        mWaitingDialog.show();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("username", userName);
        parameters.put("gender", gender);
        // Appending "" turns a missing comeType into the string "null", so the comparison never
        // runs on null. For an "umeng" source the record id is sent instead of any phone.
        // Otherwise phone is sent only when non-empty and not the literal "null".
        if ("umeng".equals(getIntent().getStringExtra("comeType") + "")) {
            parameters.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id") + "");
        } else if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
            parameters.put("phone", phone + "");
        }
        parameters.put("needBindThird", regist_type_need_bind_third);
        parameters.put("thirdPartyType", thirdPartyType);
        parameters.put("openId", thirdPartyOpenId);
        parameters.put("unionId", thirdPartyUnionId);
        parameters.put("black_box", black_box);
        // nickname comes from the field, not the typed username. With the extra "Ann" edited to
        // "Bob", the request carries username=Bob and nickname=Ann.
        parameters.put("nickname", nickName);
        HttpClient.getInstance().create(LoginApi.class).registerThirdUser(parameters)
                .enqueue(new ThirdLoginSubmitCallback(this, thirdPartyType, thirdPartyOpenId, thirdPartyUnionId, avatar, gender));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with SessionManager for its lifetime; onDestroy removes it,
        // so these two calls stay paired.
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

    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_service, R.id.iv_privacy_userinfo, R.id.tv_bind_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_service:
                PageNavigator.openServiceAgreement(mContext);
                break;
            case R.id.btn_next:
                // A visible service row means agreement is required. If it has not been given yet,
                // the PrivacyDialog's agree action records it, updates the icon and then submits,
                // so agreeing completes the same submit the tap started.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyAgreed) {
                        setViewEnableStatus(false);
                        submitForm();
                    } else {
                        final PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
                        privacyDialog.showWithAgreeAction(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyAgreed = true;
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                setViewEnableStatus(false);
                                submitForm();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submitForm();
                }
                break;
            // Tapping the icon only toggles agreement and its image; it never submits.
            case R.id.iv_privacy_userinfo:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_bind_account:
                // These locals shadow the fields. this.nickName (the username extra) goes to
                // third_login_username, while the local nickName holds the separate
                // third_login_nickname extra.
                String typeCode;
                String openId;
                String unionId;
                String nickName;
                String gender;
                typeCode = getIntent().getStringExtra("third_login_type");
                openId = getIntent().getStringExtra("third_login_open_id");
                unionId = getIntent().getStringExtra("third_login_unionId");
                nickName = getIntent().getStringExtra("third_login_nickname");
                gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", this.nickName);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", typeCode);
                intent.putExtra("third_login_nickname", nickName);
                intent.putExtra("third_login_gender", gender);
                // This activity is not finished here, so it stays underneath BindAccountActivity.
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }

    /**
     * Stores the code first. Then, for 0, 1 or 2, it sets exactly one flag, highlights that
     * option's icon and label, resets the other two options, and re-evaluates the next button. Any
     * other code is stored in gender but leaves the flags and the views unchanged.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:  //男
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2: //女
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0: //保密
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
        }
    }


    /**
     * Toggles only the name field, the male and female icons and the next button. submitForm and
     * ThirdLoginSubmitCallback re-enable them after a rejected or failed attempt.
     */
    public void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    @Override
    public void finish() {
        super.finish();
    }

    // Accessors for the registration callbacks, which cannot reach the protected context directly.
    ProgressDialog getProgressDialog() {
        return mWaitingDialog;
    }

    /**
     * Static, so callbacks holding an activity reference can get the context they need to build
     * dialogs and intents.
     */
    static Context contextOf(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }
}
