package com.pelmevex.app20757.newforum;

import com.pelmevex.app20757.support.Backend;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

/** Test helper: signs a seeded user in with a session the stand-in server knows. */
public final class ForumPublishTestSupport {

    private ForumPublishTestSupport() {
    }

    public static void signInWithSession(BackendServer server, int uid, int faceAuthStatus) {
        UserDataEntity user = Backend.signIn(server, uid, "user" + uid);
        user.setFace_auth_status(faceAuthStatus);
        UserSession.getInstance().setUserDataEntity(user);
    }
}
