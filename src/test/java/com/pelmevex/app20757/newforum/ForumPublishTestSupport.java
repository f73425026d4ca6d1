package com.pelmevex.app20757.newforum;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.support.Backend;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

/** Test helper: signs a seeded user in with a session the stand-in server knows. */
public final class ForumPublishTestSupport {

    private ForumPublishTestSupport() {
    }

    public static void signInWithSession(BackendServer server, int uid, int faceAuthStatus) {
        Backend.signIn(uid, "user" + uid);
        JSONObject session = new JSONObject();
        session.put("token", "test-token-" + uid);
        session.put("user_id", uid);
        server.store().table("sessions").add(session);
        UserDataEntity user = UserSession.getInstance().getUserDataEntity();
        user.setToken("test-token-" + uid);
        user.setFace_auth_status(faceAuthStatus);
        UserSession.getInstance().setUserDataEntity(user);
    }
}
