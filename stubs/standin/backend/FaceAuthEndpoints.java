/*
 * Stand-in backend, real-name verification: the signed-in user's verification result (status and
 * reviewer's reason) from the face_auths table of face-auth-seed.json; a user with no row there
 * has not verified yet (status 3).
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class FaceAuthEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("face-auth-seed.json");
        server.on("user/face-auth-result", r -> {
            JSONObject session = r.token() == null ? null : store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject auth = store.find("face_auths", "user_id", session.get("user_id"));
            JSONObject data = new JSONObject();
            data.put("status", auth == null ? 3 : auth.getIntValue("status"));
            data.put("reason", auth == null ? "" : auth.getString("reason"));
            return BackendServer.ok(data);
        });
    }
}
