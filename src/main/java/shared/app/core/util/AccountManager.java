package shared.app.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.common.user.session.UserSession;

/**
 * The account steps of a login or registration: the signed-in user (UserSession) and the login
 * history that the password screen's drop-down lists (SharedPreferences, latest first; passwords
 * kept Base64-encoded).
 */
public class AccountManager {

    private static final String PREFS = "login_history";
    private static final String KEY_LIST = "accounts";

    /** Told how the account sync after a login went. */
    public interface AccountSyncListener {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    private static SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static JSONArray history() {
        JSONArray list = JSON.parseArray(prefs().getString(KEY_LIST, "[]"));
        return list == null ? new JSONArray() : list;
    }

    private static JSONObject entry(JSONArray list, int uid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("uid") == uid) return list.getJSONObject(i);
        }
        return null;
    }

    /** The saved logins, latest first. */
    public static List<UserLoginEntity> getLoginHistory() {
        List<UserLoginEntity> users = new ArrayList<>();
        for (Object row : history()) {
            JSONObject account = (JSONObject) row;
            UserLoginEntity user = new UserLoginEntity();
            user.setUid(account.getIntValue("uid"));
            user.setUserName(account.getString("userName"));
            user.setUserPassword(account.getString("password"));
            users.add(user);
        }
        return users;
    }

    /** Puts the user first in the history; password (plain) is kept when given. */
    public static void saveLoginHistory(UserDataEntity user, String password) {
        JSONArray list = history();
        JSONObject account = entry(list, user.getUser_id());
        if (account == null) {
            account = new JSONObject();
            account.put("uid", user.getUser_id());
        } else {
            list.remove(account);
        }
        account.put("userName", user.getUsername());
        if (password != null && !password.isEmpty()) {
            account.put("password", Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        list.add(0, account);
        prefs().edit().putString(KEY_LIST, list.toJSONString()).apply();
    }

    /** After an SMS login the account is saved without a password (the phone is no password). */
    public static void saveAccount(UserDataEntity user, String passwordOrPhone) {
        boolean isPhone = passwordOrPhone != null && passwordOrPhone.equals(user.getPhone());
        saveLoginHistory(user, isPhone ? null : passwordOrPhone);
    }

    public static void removeLoginHistory(int uid) {
        JSONArray list = history();
        JSONObject account = entry(list, uid);
        if (account != null) {
            list.remove(account);
            prefs().edit().putString(KEY_LIST, list.toJSONString()).apply();
        }
    }

    /** A saved login can't be reused when no password was kept for it. */
    public static boolean isLoginExpired(int uid) {
        JSONObject account = entry(history(), uid);
        return account == null || account.getString("password") == null;
    }

    /** How the user last signed in (null: password), kept with the saved login. */
    public static void saveLoginType(String type, int uid) {
        JSONArray list = history();
        JSONObject account = entry(list, uid);
        if (account != null) {
            account.put("loginType", type);
            prefs().edit().putString(KEY_LIST, list.toJSONString()).apply();
        }
    }

    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        saveLoginHistory(user, null);
        saveLoginType(type, user.getUser_id());
    }

    /** The user becomes the signed-in user. */
    public static void saveLoginUser(UserDataEntity user) {
        UserSession.getInstance().setUserDataEntity(user);
    }

    public static void saveUserData(UserDataEntity user) {
        saveLoginUser(user);
    }

    public static void updateUser(UserDataEntity user) {
        saveLoginUser(user);
    }

    public static void setCurrentUser(UserDataEntity user) {
        saveLoginUser(user);
    }

    /** Syncs the account after a login (no server-side state to sync): reports success. */
    public static void syncAccount(AccountSyncListener listener) {
        listener.onStart();
        listener.onSuccess();
    }

    /** Signs the current user out, then reports. */
    public static void logoutCurrentUser(AccountSyncListener listener) {
        listener.onStart();
        UserSession.getInstance().clearLoginState();
        listener.onSuccess();
    }

    public static void reportLogin(String type, int uid) {
        Log.d("AccountManager", type + " login of " + uid);
    }

    /** True (and says so) when that account is the one signed in already. */
    public static boolean isCurrentAccount(Context context, String userName) {
        UserDataEntity user = UserSession.getInstance().getUserDataEntity();
        if (user != null && userName.equals(user.getUsername())) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** True (and says so) when that phone's account is the one signed in already. */
    public static boolean interceptLogin(Context context, String phone) {
        UserDataEntity user = UserSession.getInstance().getUserDataEntity();
        if (user != null && phone.equals(user.getPhone())) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** Registration is open. */
    public static boolean isRegisterDisabled(Context context) {
        return false;
    }
}
