/*
 * Completes a third-party registration once AccountManager.syncAccount reports back. It stores the
 * third-party login info and the user, requests the IM account, and opens
 * RegistUploadAvatarActivity with the avatar, gender and type "third". The activity, third-party
 * ids, avatar and gender are all read from the ThirdLoginSubmitCallback that created it.
 */
package com.pelmevex.app20757.activity.login;

import android.content.Intent;

import com.pelmevex.app20757.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.core.util.AccountManager;

class ImLoginCallback implements AccountManager.AccountSyncListener {
    private final ThirdLoginSubmitCallback submitCallback;
    private final UserDataEntity userData;


    public ImLoginCallback(ThirdLoginSubmitCallback submitCallback, UserDataEntity userData) {
        this.submitCallback = submitCallback;
        this.userData = userData;
    }

    /**
     * Nothing needs to happen when the sync starts.
     */
    @Override
    public void onStart() {

    }

    /**
     * These are the same steps as the non-sync branch of ThirdLoginSubmitCallback.onSuc.
     */
    @Override
    public void onSuccess() {
        AccountManager.saveThirdLoginInfo(userData, submitCallback.thirdLoginType, submitCallback.openId, submitCallback.unionId);
        AccountManager.saveLoginUser(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.contextOf(submitCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", submitCallback.avatar);
        intent.putExtra("regist_key_gender", submitCallback.gender);
        intent.putExtra("type", "third");
        submitCallback.activity.startActivity(intent);
    }

    /**
     * Failure repeats every onSuccess step, so the sync result never stops the user from reaching
     * the avatar page.
     */
    @Override
    public void onFailure(String error) {
        AccountManager.saveThirdLoginInfo(userData, submitCallback.thirdLoginType, submitCallback.openId, submitCallback.unionId);
        AccountManager.saveLoginUser(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.contextOf(submitCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", submitCallback.avatar);
        intent.putExtra("regist_key_gender", submitCallback.gender);
        intent.putExtra("type", "third");
        submitCallback.activity.startActivity(intent);
    }
}
