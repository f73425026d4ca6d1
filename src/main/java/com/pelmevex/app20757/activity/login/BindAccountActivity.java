/*
 * Signs a user in by username and password while carrying a third-party identity from the intent's
 * third_login_* extras. init shows the third-party nickname, or the username when no nickname
 * extra is present, and wires the close and bind buttons. bind checks both fields and posts them
 * through LoginApi.login with the third-party type, openId and unionId. On success it caches the
 * user, stores the third-party link, closes the activities tracked by SessionManager and opens the
 * main screen when AccountUtils allows it.
 */
package com.pelmevex.app20757.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.util.UserCacheHelper;
import com.pelmevex.app20757.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import lib.base.util.StringUtil;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.app.core.util.AccountManager;
import shared.app.core.util.SessionManager;
import shared.base.core.callback.RequestCallback;
import shared.common.utils.AccountUtils;

/**
 * Binds a third-party identity (the third_login_* extras) to an existing account: the account's
 * password login carries the identity, which the server then binds; the user is signed in.
 */
public class BindAccountActivity extends BaseActivity {

    private EditText etUsername;
    private EditText etPassword;
    private WarningView warningView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        ((TextView) findViewById(R.id.tv_nickname)).setText(getIntent().getStringExtra("third_login_nickname") != null
                ? getIntent().getStringExtra("third_login_nickname") : getIntent().getStringExtra("third_login_username"));
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
    }

    private void bind() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty and no request
        // is sent.
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            warningView.showWarning("请填写用户名和密码");
            return;
        }
        // Final because the callback below reads it again when saving the user.
        final String type = getIntent().getStringExtra("third_login_type");
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent as Base64 of its bytes in the platform default charset, with encode
        // set to 1 beside it.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("encode", 1);
        params.put("thirdPartyType", type);
        params.put("openId", getIntent().getStringExtra("third_login_open_id"));
        params.put("unionId", getIntent().getStringExtra("third_login_unionId"));
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                UserDataEntity user = response.getData();
                // The user is cached before anything is closed; the third-party link is stored
                // with the same type and with the open and union ids read again from the intent.
                UserCacheHelper.saveLoginUser(mContext, user, type);
                AccountManager.saveThirdLoginInfo(user, type, getIntent().getStringExtra("third_login_open_id"),
                        getIntent().getStringExtra("third_login_unionId"));
                // The main screen is started only after the tracked activities are closed, and
                // finish() closes this page even when shouldStartMainTab is false.
                SessionManager.getInstance().finishAllActivities();
                if (AccountUtils.shouldStartMainTab()) {
                    startActivity(new Intent(mContext, MainTabActivity.class));
                }
                finish();
            }

            // A reply with a non-success code shows the server's own text; a transport failure
            // shows a fixed network message instead.
            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                warningView.showWarning(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                warningView.showWarning(getString(R.string.login_network_error));
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
