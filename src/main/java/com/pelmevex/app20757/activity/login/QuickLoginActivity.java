/*
 * Runs a login screen where the user signs in with a phone number and an SMS code, or hands off to
 * QQ, Weibo or WeChat sign-in. initActivity binds the views, wires the clicks, decides which
 * social buttons show, and then asks the server whether an image captcha is required. The answer,
 * kept in imageVerifyOpen, gates both when the SMS button becomes clickable and what
 * requestSmsCode sends. Requesting a code starts a 90-second countdown held in smsCountDown, and
 * while that timer exists updateSmsButton ignores every stage change. A successful login clears
 * cached data, saves the new user, posts a LoginEvent on the app bus and closes the screen.
 */
package com.pelmevex.app20757.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.api.UserApi;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.base.ImageLoadManager;
import com.pelmevex.app20757.event.LoginEvent;
import com.pelmevex.app20757.http.EntityCallback;
import com.pelmevex.app20757.http.config.ApiUrls;
import com.pelmevex.app20757.entity.SimpleReplyEntity;
import com.pelmevex.app20757.entity.UsersEntity;
import com.pelmevex.app20757.entity.login.VerifyCodeEntiry;
import com.pelmevex.app20757.js.system.SystemCookieUtil;
import com.pelmevex.app20757.util.ActivityRegistry;
import lib.common.util.StringUtils;
import com.pelmevex.app20757.util.ThirdLoginHelper;
import com.pelmevex.app20757.util.UserCacheHelper;
import com.pelmevex.app20757.util.WebJumpUtil;
import com.dd.processbutton.iml.ActionProcessButton;
import okhttp3.Request;
import shared.common.utils.AppInstallChecker;
import shared.tools.util.FeatureConfig;
import com.wangjing.dbhelper.UserDataManager;
import com.wangjing.dbhelper.manager.DbCacheManager;
import com.wangjing.dbhelper.model.UserDataEntity;

public class QuickLoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_sms)
    Button btn_sms;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.icon_phone)
    ImageView icon_phone;
    @BindView(R.id.icon_code)
    ImageView icon_code;
    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;
    @BindView(R.id.con)
    RelativeLayout rl_thirdlogin_tip;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;

    //验证码
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.view_check)
    View view_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.icon_check)
    ImageView icon_check;


    /**
     * One sender is reused for every SMS request. It is created in setupViews, so requestSmsCode
     * must not run before initActivity has finished.
     */
    private UserApi<SimpleReplyEntity> smsSender;
    private UserApi<VerifyCodeEntiry> imageVerifyRequest;
    /**
     * Set by startCountDown and reset to null in onFinish. While it is non-null, updateSmsButton
     * returns without changing the button.
     */
    private CountDownTimer smsCountDown;

    //第三方登录
    private ThirdLoginHelper thirdLoginHelper;

    /**
     * Server flag for the image captcha. At 1 the captcha row shows and et_check must be filled
     * before an SMS is requested. At 0, which it stays until the server reply arrives, only the
     * phone length matters.
     */
    private int imageVerifyOpen = 0;

    /**
     * Left empty; all setup happens in initActivity.
     */
    @Override
    protected void onDataReady() {

    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_quick_login);
        // Binding must come before bindClickListeners and setupViews, because both dereference the
        // bound view fields, which are null until now.
        ButterKnife.bind(this);
        setSlidrCanBack();

        ActivityRegistry.getInstance().register(this);

        // Keeps the soft keyboard closed when the screen opens, even though the phone field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Zero insets let the toolbar's own content start at the screen edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        // Endless mode makes the non-zero progress set by setFormEnabled show a running animation
        // instead of a percentage.
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);

        bindClickListeners();
        setupViews();

        //是否要开启图形验证码
        isAllowOpenImageVerify();
    }

    /**
     * Fetches the captcha switch and applies it to the layout. Only onSuccess acts on the reply,
     * so a failed request leaves imageVerifyOpen at 0 and the SMS button needs only an
     * 11-character phone.
     */
    public void isAllowOpenImageVerify() {
        imageVerifyRequest = new UserApi<VerifyCodeEntiry>();
        imageVerifyRequest.checkImageVerifyOpen(new EntityCallback<VerifyCodeEntiry>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(VerifyCodeEntiry entity) {
                super.onSuccess(entity);
                // A null entity or null data throws here, before the assignment. The exception is
                // only printed, so the flag and row visibility stay as they were.
                try {
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);
                        // Tapping the captcha image reloads it so the user can get a new one.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                loadVerifyImage();
                            }
                        });
                        // Shows the first captcha image as soon as the row becomes visible.
                        loadVerifyImage();
                    } else {
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }
                    // Skipped if anything above threw.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each call loads the same endpoint URL into imv_check; both the initial display and every tap
     * go through here.
     */
    private void loadVerifyImage() {
        String url = ApiUrls.buildUrl(ApiUrls.VERIFY_IMAGE);
        ImageLoadManager.getInstance().loadImage(imv_check, url);
    }


    private void setupViews() {
        //动态改变提示
        boolean hasQQ = FeatureConfig.isEnabled(R.string.has_qq);
        boolean hasWeixin = FeatureConfig.isEnabled(R.string.has_weixin);
        boolean hasWeibo = FeatureConfig.isEnabled(R.string.has_weibo);
        // With no provider enabled, both the tip row and the button row are hidden, and the
        // per-button settings below are skipped.
        if (!hasQQ && !hasWeixin && !hasWeibo) {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        } else {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            // view_right is shown or hidden together with the WeChat button, and view_left
            // together with the Weibo button.
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }

            // With QQ hidden and exactly one other provider left, that provider's divider is
            // hidden too. For example, Weibo only hides view_left. With both Weibo and WeChat
            // left, both dividers stay visible.
            if (btnQq.getVisibility() == View.GONE) {

                if (btnWeibo.getVisibility() == View.VISIBLE && btnWeixin.getVisibility() == View.GONE) {
                    view_left.setVisibility(View.GONE);
                } else if (btnWeibo.getVisibility() == View.GONE && btnWeixin.getVisibility() == View.VISIBLE) {
                    view_right.setVisibility(View.GONE);
                }
            }
        }

        /** 初始化smsSender */
        smsSender = new UserApi<SimpleReplyEntity>();
        // Stage 1 leaves the SMS button unclickable. This overrides the clickable flag that
        // setOnClickListener set in bindClickListeners, which ran just before.
        updateSmsButton(1);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone must trim to exactly 11 characters. With the captcha on, et_check must
                // also hold exactly 4 characters. For example, an 11-digit phone with an empty
                // captcha stays at stage 1.
                if (imageVerifyOpen == 0) {
                    if (s.toString().trim().length() == 11) {
                        updateSmsButton(2);
                    } else {
                        updateSmsButton(1);
                    }
                } else {
                    if (s.toString().trim().length() == 11 && et_check.getText().toString().length() == 4) {
                        updateSmsButton(2);
                    } else {
                        updateSmsButton(1);
                    }
                }
                // The icon reflects only whether the field is empty, not whether its content is
                // valid.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }
            }
        });

        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the icon reacts to the SMS code field; the login button stays available
                // regardless.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
                }

            }
        });
        // 验证码
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Swaps the captcha icon between its empty and filled looks.
                if (StringUtils.isEmpty(editable.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }

                // Mirrors the phone watcher from the captcha side, so the button updates whichever
                // field is typed last. Here the captcha is trimmed and the phone is not.
                if (editable.toString().trim().length() == 4 && et_phone.getText().toString().length() == 11) {
                    updateSmsButton(2);
                } else {
                    updateSmsButton(1);
                }
            }
        });
    }

    /**
     * All of these views route to onClick below. The captcha image gets its own listener in
     * isAllowOpenImageVerify.
     */
    private void bindClickListeners() {
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);

        // 第三方登录
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                submitLogin();
                break;

            case R.id.btn_sms:
                //发送短信验证码
                requestSmsCode();
                break;

            // The close area and the password-login link both just finish this screen.
            case R.id.rl_finish:
            case R.id.tv_password_login:
                finish();
                break;

            case R.id.tv_forget:
                // The type_find_password flag goes in the bundle handed to WebJumpUtil along with
                // the find-password URL.
                Bundle bundle = new Bundle();
                bundle.putBoolean("type_find_password", true);
                WebJumpUtil.openUrl(this, getResources().getString(R.string.find_password_url), bundle);
                break;

            case R.id.tv_regist:
                Intent intent = new Intent(this, RegistIdentifyPhoneActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_qq:
                // A resource string of exactly "true" opens QQ login as a web page and skips the
                // SDK.
                if (getString(R.string.qq_web).equals("true")) {
                    String url = mContext.getString(R.string.qq_web_url);
                    WebJumpUtil.openUrl(mContext, url, null);
                } else {

                    boolean webLogin = false;
                    String supportSsoQq = getString(R.string.support_sso_qq);
                    Boolean res = Boolean.valueOf(supportSsoQq);
                    // Boolean.valueOf gives true only for "true", ignoring case. Any other value
                    // of support_sso_qq therefore forces web login.
                    webLogin = !res;
                    // A new helper replaces any earlier one. Only the most recent helper is
                    // released in onDestroy.
                    thirdLoginHelper = new ThirdLoginHelper(QQ.NAME, mContext, webLogin, this);
                    thirdLoginHelper.login();
                }
                break;
            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")) {
                    String url = mContext.getString(R.string.weibo_web_url);
                    WebJumpUtil.openUrl(mContext, url, null);
                } else {
                    boolean webLogin = false;
                    String supportSsoWeibo = getString(R.string.support_sso_weibo);
                    Boolean res = Boolean.valueOf(supportSsoWeibo);
                    // Same inversion as for QQ, applied to support_sso_weibo.
                    webLogin = !res;
                    thirdLoginHelper = new ThirdLoginHelper(SinaWeibo.NAME, mContext, webLogin, this);
                    thirdLoginHelper.login();
                }

                break;
            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")) {
                    String url = mContext.getString(R.string.weixin_web_url);
                    WebJumpUtil.openUrl(mContext, url, null);
                } else {
                    // SDK login for WeChat is refused with a toast when the WeChat package is not
                    // installed. The return leaves onClick before any helper is created.
                    if (!AppInstallChecker.isInstalled(mContext, mContext.getString(R.string.wechat_package_name))) {
                        String remainInstallReplyApp = mContext.getString(R.string.remind_install_wechat);
                        Toast.makeText(mContext, "" + remainInstallReplyApp, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    boolean webLogin = false;
                    String supportSsoWeixin = getString(R.string.support_sso_weixin);
                    Boolean res = Boolean.valueOf(supportSsoWeixin);
                    // Same inversion as for QQ, applied to support_sso_weixin.
                    webLogin = !res;
                    thirdLoginHelper = new ThirdLoginHelper(Wechat.NAME, mContext, webLogin, this);
                    thirdLoginHelper.login();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only emptiness is checked here, not the 11-character length that the SMS button requires.
     * Both values are trimmed before the check.
     */
    private void submitLogin() {
        // 获取手机号及验证码
        String phone = et_phone.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The form is locked before the request so it cannot be edited or resubmitted. It is
        // unlocked on a network error or a failed reply.
        setFormEnabled(false);
        loginWithPhone(phone, verifyCode);
    }

    //验证码登录
    private void loginWithPhone(String phone, String verifyCode) {
        // Each attempt uses its own UserApi instead of a shared field.
        UserApi<UsersEntity> loginSender = new UserApi<UsersEntity>();
        loginSender.loginByPhoneCode(phone, verifyCode, new EntityCallback<UsersEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(final UsersEntity entity) {
                super.onSuccess(entity);
                // Result handling waits 1000 ms after the reply. It is posted on btn_login, so it
                // runs on the UI thread, and the progress animation keeps running until then.
                btn_login.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (entity != null) {
                            // A ret of 0 means the server accepted the phone and code.
                            if (entity.getRet() == 0) {
                                // The previous user's cache, cookies, forum list and database
                                // cache are cleared before the new user is saved, so the new
                                // session starts from that cleared state.
                                UserCacheHelper.getInstance().clearCache();
                                //清本地cookie数据
                                SystemCookieUtil.removeCookie();
                                //清除栏目内容缓存
                                MyApplication.getParentForumsList().clear();
                                DbCacheManager.getInstance().clearAll();

                                UserDataEntity userData = entity.getData();
                                UserDataManager.getInstance().saveUserData(userData);
                                // Other screens learn of the login through this event on the
                                // application bus. It carries the has_received value from the
                                // reply.
                                LoginEvent loginEvent = new LoginEvent();
                                loginEvent.setHasReceived(entity.getData().getHas_received());
                                MyApplication.getBus().post(loginEvent);
                                finish();
                            } else {
                                // On a non-zero ret the form is unlocked, and no message is shown
                                // here.
                                setFormEnabled(true);
                            }
                        } else {
                            setFormEnabled(true);
                        }

                    }
                }, 1000);

            }

            @Override
            public void onError(Request call, Exception e, int id) {
                // On a network failure the form is unlocked immediately, without the 1000 ms delay
                // used on success.
                setFormEnabled(true);
            }
        });
    }

    //发送短信验证码
    private void requestSmsCode() {
        // The phone is not trimmed here. An empty phone passes this check, and only a non-empty
        // value of some other length triggers the toast.
        String phone = et_phone.getText().toString();
        if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
            Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
            return;
        }

        // Stays null when the captcha is off, and is passed to sendSmsCode as null.
        String code = null;
        //开启图形验证码
        if (imageVerifyOpen == 1) {
            code = et_check.getText().toString();
            if (StringUtils.isEmpty(code)) {
                Toast.makeText(mContext, getResources().getString(R.string.check_verify_code), Toast.LENGTH_LONG).show();
                return;
            }
        }

        smsSender.sendSmsCode(phone, code, new EntityCallback<SimpleReplyEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                super.onSuccess(entity);
                try {
                    // The countdown starts only when ret is 0; on any other reply the button keeps
                    // its current state and the server's message shows.
                    if (entity.getRet() == 0) {
                        //开启90秒发送计时
                        updateSmsButton(3);
                    } else {
                        // Shows the text the server returned with the rejection.
                        Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stage 1 makes the button unclickable, stage 2 clickable, and stage 3 starts the countdown.
     * Any other stage, or any call while smsCountDown is set, changes nothing. For example, typing
     * during a countdown leaves the button disabled.
     */
    private void updateSmsButton(int stage) {
        if (smsCountDown == null) {
            switch (stage) {
                case 1:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;

                case 2:
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;

                case 3:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    // Shown until the timer's first tick replaces it.
                    btn_sms.setText("(90)重新发送");
                    startCountDown();
                    break;

                default:
                    //do nothing extra
                    break;
            }
        }
    }

    private void startCountDown() {
        // Runs for 90 000 ms in 1000 ms steps. The label shows whole seconds left, so 45 500 ms
        // remaining displays (45).
        smsCountDown = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")重新发送");
            }

            @Override
            public void onFinish() {
                // The field must be cleared before the next call, or the guard in updateSmsButton
                // would drop the stage 2 request.
                smsCountDown = null;
                // Stage 2 re-enables the button whatever the phone and captcha fields now hold.
                updateSmsButton(2);
            }
        }.start();
    }

    /**
     * Locks or unlocks the inputs and the social buttons. btn_login itself is never disabled; only
     * its progress switches between 1 and 0. btn_sms is left untouched.
     */
    private void setFormEnabled(boolean isEnabled) {
        try {
            if (isEnabled) {
                btn_login.setProgress(0);
                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen directly and does not run the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on every resume, in addition to the registration in initActivity.
        ActivityRegistry.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityRegistry.getInstance().unregister(this);

        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }

        if (thirdLoginHelper != null) {
            thirdLoginHelper.release();
        }
    }


}
