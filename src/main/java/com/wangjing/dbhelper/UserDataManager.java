package com.wangjing.dbhelper;

import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;

/** The older screens' store of the signed-in user: the same state as UserSession. */
public class UserDataManager {

    private static final UserDataManager instance = new UserDataManager();

    public static UserDataManager getInstance() {
        return instance;
    }

    public void saveUserData(UserDataEntity user) {
        UserSession.getInstance().setUserDataEntity(user);
    }
}
