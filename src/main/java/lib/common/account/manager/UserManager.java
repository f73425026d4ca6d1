package lib.common.account.manager;

import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;

/** The signed-in user, as the older screens ask for it: the same state as UserSession. */
public class UserManager {

    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }

    public int getUserId() {
        return UserSession.getInstance().getUid();
    }

    public UserDataEntity getUser() {
        return UserSession.getInstance().getUserDataEntity();
    }
}
