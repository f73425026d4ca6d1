/*
 * Stand-in backend, saying hi on the dating pages: the greetings of dating-hi-seed.json, and the
 * greetings sent (one per pair of users; a second one is refused).
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class DatingHiEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("dating-hi-seed.json");
        server.on("pai/hi-list", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            int uid = r.integer("uid", 0);
            if (session != null && session.getIntValue("user_id") == uid) {
                return BackendServer.fail(1561, "不能和自己打招呼");
            }
            if (session != null && greeted(store, session.getIntValue("user_id"), uid)) {
                return BackendServer.fail(1560, "已经打过招呼了");
            }
            return BackendServer.ok(store.table("hi_texts"));
        });
        server.on("pai/greet", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject text = store.find("hi_texts", "id", r.integer("notifytext_id", 0));
            int from = session.getIntValue("user_id");
            int to = r.integer("uid", 0);
            if (text == null) {
                return BackendServer.fail(1, "招呼语不存在");
            }
            if (greeted(store, from, to)) {
                return BackendServer.fail(1560, "已经打过招呼了");
            }
            JSONObject greet = new JSONObject();
            greet.put("from_uid", from);
            greet.put("to_uid", to);
            greet.put("text", text.getString("text"));
            store.table("greetings").add(greet);
            JSONObject data = new JSONObject();
            data.put("uid", to);
            data.put("message", text.getString("text"));
            return BackendServer.ok(data);
        });
    }

    private static boolean greeted(BackendServer.Store store, int from, int to) {
        for (Object row : store.table("greetings")) {
            JSONObject g = (JSONObject) row;
            if (g.getIntValue("from_uid") == from && g.getIntValue("to_uid") == to) return true;
        }
        return false;
    }
}
