/*
 * Stand-in backend, lives: the signed-in user starts a live (a new row of "lives", with a push
 * address on this machine) and ends it; the end answers the gifts sent to that live (rows of
 * "live_gifts", seeded from live-seed.json) and how many lives the user has started. The replay
 * list page (store-view/live/list) lists a user's ended lives (every user's without user_id).
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class LiveEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("live-seed.json");
        server.on("live/start", r -> {
            JSONObject user = caller(store, r);
            if (user == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject live = new JSONObject();
            live.put("id", store.nextId("lives", "id"));
            live.put("user_id", user.getIntValue("user_id"));
            live.put("title", r.string("title"));
            live.put("ended", false);
            store.table("lives").add(live);
            JSONObject host = new JSONObject();
            host.put("user_id", user.getIntValue("user_id"));
            host.put("username", user.getString("username"));
            host.put("avatar", user.getString("avatar"));
            JSONObject data = new JSONObject();
            data.put("id", live.getIntValue("id"));
            data.put("push_url", "rtmp://127.0.0.1/live/" + live.getIntValue("id"));
            data.put("user", host);
            JSONObject answer = new JSONObject();
            answer.put("data", data);
            return BackendServer.ok(answer);
        });
        server.on("live/stop", r -> {
            JSONObject user = caller(store, r);
            JSONObject live = store.find("lives", "id", r.integer("live_id", -1));
            if (user == null || live == null || live.getIntValue("user_id") != user.getIntValue("user_id")) {
                return BackendServer.fail(1002, "没有这场直播");
            }
            live.put("ended", true);
            int gifts = 0;
            for (Object row : store.table("live_gifts")) {
                if (((JSONObject) row).getIntValue("live_id") == live.getIntValue("id")) {
                    gifts += ((JSONObject) row).getIntValue("num");
                }
            }
            int lives = 0;
            for (Object row : store.table("lives")) {
                if (((JSONObject) row).getIntValue("user_id") == user.getIntValue("user_id")) {
                    lives++;
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("gift_num", String.valueOf(gifts));
            answer.put("live_num", lives);
            return BackendServer.ok(answer);
        });
        server.on("store-view/live/list", r -> replayList(store, r));
    }

    private static String replayList(BackendServer.Store store, BackendServer.Request r) {
        String uid = r.string("user_id");
        StringBuilder page = new StringBuilder("<html><body><h1>").append(BackendServer.html(r.string("userName"))).append("</h1><ul>");
        for (Object row : store.table("lives")) {
            JSONObject live = (JSONObject) row;
            if (live.getBooleanValue("ended") && (uid.isEmpty() || uid.equals(live.getString("user_id")))) {
                page.append("<li>").append(BackendServer.html(live.getString("title"))).append("</li>");
            }
        }
        return page.append("</ul></body></html>").toString();
    }

    /** The signed-in caller, or null. */
    private static JSONObject caller(BackendServer.Store store, BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? null : store.find("users", "user_id", session.getIntValue("user_id"));
    }
}
