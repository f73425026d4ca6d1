/*
 * Takes the phone from the intent, shows it, and wires the back and next buttons; verifyCode
 * refuses an empty code, then posts phone and verifyCode through LoginApi.verifySmsCode. A success
 * opens RegistUserInfoActivity and closes this page. A rejected code or a failed request only
 * shows a warning and leaves the page open. The page adds itself to SessionManager in onCreate and
 * removes itself in onDestroy.
 */
package com.pelmevex.app20757.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import lib.base.util.StringUtil;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.app.core.util.SessionManager;
import shared.base.core.callback.RequestCallback;

/**
 * Registration, second step: the SMS code sent to "regist_phone" is typed and checked, then the
 * user info step opens with that phone.
 */
public class RegistFillCodeActivity extends BaseActivity {

    private String phone;
    private EditText etCode;
    private WarningView warningView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        // Read once here and reused both for the display and for the request; a missing extra
        // leaves it null.
        phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        etCode = findViewById(R.id.et_code);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        ((Button) findViewById(R.id.btn_next)).setOnClickListener(v -> verifyCode());
    }

    private void verifyCode() {
        String code = etCode.getText().toString().trim();
        // Trimmed first, so a code made only of spaces counts as empty and no request is made.
        if (StringUtil.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        HttpClient.getInstance().create(LoginApi.class).verifySmsCode(map).enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Intent intent = new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class);
                // The phone moves on under a different key, regist_key_phone_number, which is the
                // key RegistUserInfoActivity receives.
                intent.putExtra("regist_key_phone_number", phone);
                startActivity(intent);
                // finish() takes this step off the back stack, so back from the user info page
                // does not return to code entry.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                warningView.showWarning(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                warningView.showWarning(getString(R.string.login_network_error));
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Added after super.onCreate and removed in onDestroy, so SessionManager's list holds the page
     * for its whole life.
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
}
