package com.qianfanyun.base.util;

import android.widget.Toast;

import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;

/**
 * The real-name gate: a user whose real-name verification is forbidden (status 4, the attempts
 * used up) may not publish (type 0) nor pay (type 1). When the gate holds it says why.
 */
public final class FaceAuthLimitUtil {

    public static final int STATUS_FORBIDDEN = 4;

    public static final FaceAuthLimitUtil Companion = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil INSTANCE = Companion;
    public static final FaceAuthLimitUtil instance = Companion;

    private FaceAuthLimitUtil() {
    }

    /** True (and a message shown) when the signed-in user may not do this. */
    public boolean isLimited(int type) {
        UserDataEntity user = UserSession.getInstance().getUserDataEntity();
        if (user == null || user.getFace_auth_status() != STATUS_FORBIDDEN) {
            return false;
        }
        Toast.makeText(MyApplication.mContext, "您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。", Toast.LENGTH_LONG).show();
        return true;
    }

    public boolean isRestricted(int type) {
        return isLimited(type);
    }
}
