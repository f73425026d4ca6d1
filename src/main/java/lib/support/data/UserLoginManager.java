package lib.support.data;

import com.wangjing.dbhelper.model.UserLoginEntity;

import shared.app.core.util.AccountManager;

/** The saved logins of the account list (kept by AccountManager's login history). */
public class UserLoginManager {
    private static final UserLoginManager instance = new UserLoginManager();

    public static UserLoginManager getInstance() {
        return instance;
    }

    public void delete(UserLoginEntity user) {
        AccountManager.removeLoginHistory(user.getUid());
    }
}
