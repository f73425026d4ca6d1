package app.core.user;

import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;

/** The app's store of the signed-in user. */
public class UserDataStore {

    private static final UserDataStore instance = new UserDataStore();

    public static UserDataStore getInstance() {
        return instance;
    }

    /** Sets the new signed-in user. */
    public void setLoginUser(UserDataEntity user) {
        UserSession.getInstance().setUserDataEntity(user);
    }
}
