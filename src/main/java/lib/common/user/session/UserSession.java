package lib.common.user.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * The signed-in user: set after a login or registration (through UserCacheHelper), kept in
 * SharedPreferences so that every screen sees it, cleared on logout.
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user";
    private static UserSession instance;

    private Context context;
    private UserDataEntity user;

    public static synchronized UserSession getInstance() {
        if (instance == null || instance.context != MyApplication.mContext) {
            instance = new UserSession();
            instance.context = MyApplication.mContext;
            String json = prefs().getString(KEY_USER, null);
            if (json != null) {
                instance.user = JSON.parseObject(json, UserDataEntity.class);
            }
        }
        return instance;
    }

    public static UserSession get() {
        return getInstance();
    }

    public static UserSession instance() {
        return getInstance();
    }

    private static SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Signs the user in (null signs out). */
    public synchronized void setUserDataEntity(UserDataEntity user) {
        this.user = user;
        if (user == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, JSON.toJSONString(user)).apply();
        }
    }

    public synchronized UserDataEntity getUserDataEntity() {
        return user;
    }

    public boolean isLogin() {
        return getUserDataEntity() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public int getUid() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getUser_id();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUserName() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getUsername();
    }

    public String getAvatar() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getAvatar();
    }

    public String getToken() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? null : u.getToken();
    }

    /** Whether the chat account is to be synced (AccountManager.syncAccount) before a login completes. */
    public boolean needsAccountSync() {
        return isLogin();
    }

    /** Drops the signed-in user (logout, or before a new login replaces the old one). */
    public void clearLoginState() {
        setUserDataEntity(null);
    }
}
