/*
 * Carries one third-party login from the platform's authorization to the app's session. start()
 * asks ThirdPartySignIn to authorize for the chosen type, and the identity it returns goes to
 * login(), which posts it to the login endpoint. The RequestCallback then either stores the user
 * and switches screens, or, on a 1008 ret, forwards the identity to a follow-up screen. The
 * context field serves as a live flag: reset() and release() null it, and each step returns early
 * when it is null, so a late answer changes nothing.
 */
package shared.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app20757.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app20757.util.UserCacheHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import app.client.core.event.AccountChangeEvent;
import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.base.core.callback.RequestCallback;
import shared.common.utils.AccountUtils;
import standin.signin.ThirdPartySignIn;

/**
 * A third-party login started from a login screen: signs in with the platform (a stand-in
 * service), then logs in with the identity; an identity not bound yet (1008) goes on to the bind
 * or fill-in screen, as AppConfig's third-login mode says. A login drops the old account's forum
 * list and tells the pages that the account changed (AccountChangeEvent).
 */
public class SessionPresenter {

    private final String type;
    private Context context;
    private Activity activity;

    public SessionPresenter(SHARE_MEDIA media, Context context, boolean webAuth, Activity activity) {
        // QQ maps to "qq" and SINA to "sinaweibo"; any other media value, not only WeChat, becomes
        // "wechat".
        this.type = media == SHARE_MEDIA.QQ ? "qq" : media == SHARE_MEDIA.SINA ? "sinaweibo" : "wechat";
        this.context = context;
        this.activity = activity;
    }

    public void start() {
        // login is passed as the callback, so the server request starts only after the platform
        // hands back an identity.
        ThirdPartySignIn.authorize(context, type, this::login);
    }

    /** Drops a login still under way (the screen is back in front or gone). */
    public void reset() {
        // Clearing context alone is enough to stop login() and both answer callbacks; the activity
        // reference stays until release().
        context = null;
    }

    public void release() {
        context = null;
        activity = null;
    }

    private void login(final ThirdPartySignIn.Identity identity) {
        // If reset() ran during authorization, no request is sent.
        if (context == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", identity.openId);
        params.put("unionId", identity.unionId);
        params.put("nickname", identity.nickname);
        HttpClient.getInstance().create(LoginApi.class).thirdPartyLogin(params).enqueue(new RequestCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                // Checked again because the answer arrives later, after reset() or release() may
                // have run.
                if (context == null) return;
                // The forum list belongs to the previous account, so it is emptied before the new
                // user is stored.
                MyApplication.getParentForumsList().clear();
                UserCacheHelper.saveLoginUser(context, response.getData(), type);
                AccountManager.saveLoginType(type, response.getData().getUser_id());
                // If a MainTabActivity that is not finishing is already open behind the login
                // screens, it is reused and not opened again.
                if (AccountUtils.shouldStartMainTab()) {
                    context.startActivity(new Intent(context, MainTabActivity.class));
                }
                // activity may be null when the presenter was built without one; the login screen
                // is then not finished here.
                if (activity != null) activity.finish();
                // Posted last, after the user and login type are saved, so subscribers see the new
                // account.
                MyApplication.getBus().post(new AccountChangeEvent());
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                if (context == null) return;
                // Every non-zero ret shows the server's text, not just 1008.
                Toast.makeText(context, "" + response.getText(), Toast.LENGTH_SHORT).show();
                // For 1008, the identity is handed on: third-login mode 1 opens the phone-binding
                // screen, and any other mode opens the fill-in screen.
                if (ret == 1008) {
                    Intent intent = new Intent(context, AppConfig.getInstance().getThirdLoginMode() == 1
                            ? ThirdLoginBindPhoneActivity.class : ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("third_login_open_id", identity.openId);
                    intent.putExtra("third_login_type", type);
                    // The platform nickname fills both the username and nickname extras.
                    intent.putExtra("third_login_username", identity.nickname);
                    intent.putExtra("third_login_nickname", identity.nickname);
                    intent.putExtra("third_login_gender", identity.gender);
                    intent.putExtra("third_login_usericon", identity.iconUrl);
                    intent.putExtra("third_login_unionId", identity.unionId);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
