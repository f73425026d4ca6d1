package lib.base.core.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app20757.activity.My.BindPhoneActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.base.core.util.config.AppConfig;
import lib.common.user.session.UserSession;

/**
 * The gate before publishing (type 1: a forum post): when the base setting asks for a bound phone
 * (publish_bind_phone 1), a user without one is told so and sent to bind it.
 */
public class PublishChecker {

    public static boolean check(Context context, int type) {
        UserDataEntity user = UserSession.getInstance().getUserDataEntity();
        if (AppConfig.getInstance().getPublishBindPhone() == 1 && (user == null || TextUtils.isEmpty(user.getPhone()))) {
            Toast.makeText(context, "发布内容需要先绑定手机号", Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, BindPhoneActivity.class));
            return false;
        }
        return true;
    }
}
