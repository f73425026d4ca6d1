/*
 * Stand-in backend, following: the signed-in user follows (type 1) or stops following (type 0)
 * another user; each follow is a row of "follows" (user_id follows follow_uid).
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class FollowEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        server.on("user/follow", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            int uid = session.getIntValue("user_id");
            int followUid = r.integer("user_id", 0);
            if (followUid <= 0 || followUid == uid) {
                return BackendServer.fail(1002, "不能关注该用户");
            }
            store.table("follows").removeIf(row -> ((JSONObject) row).getIntValue("user_id") == uid
                    && ((JSONObject) row).getIntValue("follow_uid") == followUid);
            if (r.integer("type", 1) == 1) {
                JSONObject follow = new JSONObject();
                follow.put("user_id", uid);
                follow.put("follow_uid", followUid);
                store.table("follows").add(follow);
                return BackendServer.ok("关注成功");
            }
            return BackendServer.ok("已取消关注");
        });
    }
}
