package com.pelmevex.app20757.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseActivity;

import shared.app.core.util.SessionManager;
import shared.common.utils.AccountUtils;

/**
 * Registration, last step, once the user is signed in: the avatar (a third-party account brings
 * its own, "THIRD_AVATER"; otherwise the default one for "regist_key_gender"). Done closes the
 * registration screens and opens the main screen.
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        String thirdAvatar = getIntent().getStringExtra("THIRD_AVATER");
        int gender = getIntent().getIntExtra("regist_key_gender", 0);
        ((TextView) findViewById(R.id.tv_avatar)).setText("third".equals(getIntent().getStringExtra("type")) && thirdAvatar != null && !thirdAvatar.isEmpty()
                ? getString(R.string.regist_avatar_third)
                : getResources().getStringArray(R.array.regist_default_avatars)[gender == 1 || gender == 2 ? gender : 0]);
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            SessionManager.getInstance().finishAllActivities();
            if (AccountUtils.shouldStartMainTab()) {
                startActivity(new Intent(this, MainTabActivity.class));
            }
            finish();
        });
    }
}
