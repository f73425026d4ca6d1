/*
 * Stand-in backend, likes: who liked a user (like/user-list) and the signed-in user's likes
 * (like/my-list: type 0 who liked me, 1 whom I liked, 2 both), from the likes of my-like-seed.json,
 * ten a page.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class MyLikeEndpoints implements BackendServer.Area {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("my-like-seed.json");
        server.on("like/user-list", r -> BackendServer.ok(page(likers(store, r.integer("uid", 0), true), r.integer("page", 1))));
        server.on("like/my-list", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1002, "请先登录");
            }
            int me = session.getIntValue("user_id");
            int type = r.integer("type", 0);
            List<JSONObject> rows = likers(store, me, type != 1);
            if (type == 2) {
                List<JSONObject> liked = likers(store, me, false);
                rows.removeIf(row -> liked.stream().noneMatch(other -> other.getIntValue("uid") == row.getIntValue("uid")));
            }
            return BackendServer.ok(page(rows, r.integer("page", 1)));
        });
    }

    /** The users who liked uid (toUid) or whom uid liked, each with the time of that like. */
    private static List<JSONObject> likers(BackendServer.Store store, int uid, boolean toUid) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table("user_likes")) {
            JSONObject like = (JSONObject) o;
            if (like.getIntValue(toUid ? "to_uid" : "from_uid") == uid) {
                JSONObject user = store.find("like_users", "uid", like.getIntValue(toUid ? "from_uid" : "to_uid"));
                JSONObject row = new JSONObject();
                row.putAll(user);
                row.put("time", like.getString("time"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rows of one page, ten a page. */
    static JSONArray page(List<JSONObject> rows, int page) {
        int start = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return new JSONArray(new ArrayList<>(rows.subList(Math.min(start, rows.size()), Math.min(start + PAGE_SIZE, rows.size()))));
    }
}
