/*
 * Handles the registerThirdUser response for ThirdLoginFillUserInfoActivity and drives what
 * follows. A network failure or any unexpected ret closes the waiting dialog and re-enables the
 * form. The exception is ret 10004, which shows a TipDialog whose confirm button finishes the
 * activity. On ret 0 the user is cached with a channel name and then sent on to
 * RegistUploadAvatarActivity: at once, or after ImLoginCallback hears back when the session needs
 * an account sync.
 */
package com.pelmevex.app20757.activity.login;

import android.content.Intent;

import com.pelmevex.app20757.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.core.util.AccountManager;
import shared.base.core.callback.RequestCallback;
import com.pelmevex.app20757.util.UserCacheHelper;
import shared.base.common.widget.dialog.TipDialog;
import lib.common.user.session.UserSession;

import retrofit2.Call;

class ThirdLoginSubmitCallback extends RequestCallback<BaseEntity<UserDataEntity>> {
    /**
     * These fields are package-visible so ImLoginCallback and DismissAndFinishListener can read
     * the activity and the third-party values carried over from registerUser.
     */
    final int gender;
    final ThirdLoginFillUserInfoActivity activity;
    final String thirdLoginType;
    final String openId;
    final String unionId;
    final String avatar;

    ThirdLoginSubmitCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String thirdPartyOpenId, String thirdPartyUnionId, String avatar, int gender) {
        this.activity = activity;
        thirdLoginType = thirdPartyType;
        openId = thirdPartyOpenId;
        unionId = thirdPartyUnionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
        activity.setViewEnableStatus(true);
        // This handler checks the dialog for null and for isShowing before dismissing; the other
        // two handlers dismiss it unconditionally.
        if (activity.getProgressDialog() != null && activity.getProgressDialog().isShowing()) {
            activity.getProgressDialog().dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
        activity.getProgressDialog().dismiss();
        // Only 10004 keeps the form disabled and ends the activity through the tip dialog. Any
        // other ret re-enables the form for another try.
        if (ret == 10004) {
            final TipDialog dialog = new TipDialog(ThirdLoginFillUserInfoActivity.contextOf(activity));
            dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            dialog.getConfirmButton().setOnClickListener(new DismissAndFinishListener(this, dialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> result) {
        int ret = result.getRet();
        activity.getProgressDialog().dismiss();
        // A nonzero ret reaching onSuc only closes the dialog, so the form stays disabled.
        if (ret == 0) {
            UserDataEntity mUserInfo = result.getData();
            // Maps the login type to the channel passed to cacheLoginUser: "qq" to "qq", "wechat"
            // to "wechat", "sinaweibo" to "sina", and anything else to "".
            String channelType = "";// "qq","sinaweibo","wechat"
            if ("qq".equals(thirdLoginType)) {
                channelType = "qq";
            } else if ("wechat".equals(thirdLoginType)) {
                channelType = "wechat";
            } else if ("sinaweibo".equals(thirdLoginType)) {
                channelType = "sina";
            }
            UserCacheHelper.cacheLoginUser(ThirdLoginFillUserInfoActivity.contextOf(activity), mUserInfo, channelType);
            // Both branches end in the same save, IM account fetch and avatar page. When a sync is
            // needed, those steps run inside ImLoginCallback instead of here.
            if (UserSession.getInstance().needsAccountSync()) {
                ImLoginCallback imLoginCallback = new ImLoginCallback(this, mUserInfo);
                AccountManager.syncAccount(imLoginCallback);
            } else {
                AccountManager.saveThirdLoginInfo(mUserInfo, thirdLoginType, openId, unionId);
                AccountManager.saveLoginUser(mUserInfo);
                LoginActivity.getImAccount(false, mUserInfo.getUser_id());
                // The avatar page receives the third-party avatar, the gender code and the type
                // "third".
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.contextOf(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onAfter() {
    }

}
