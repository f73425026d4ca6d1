/*
 * Stand-in backend, my posts: the signed-in user's own posts (type 0) or replies (type 1), as the
 * module rows of the feed "myforum:UID:TYPE" (my-forum-seed.json), a page at a time.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class MyForumEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("my-forum-seed.json");
        server.on("forum/my-list", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1002, "请先登录");
            }
            String feed = "myforum:" + session.getIntValue("user_id") + ":" + r.integer("type", 0);
            int start = (Math.max(r.integer("page", 1), 1) - 1) * ModuleEndpoints.PAGE_SIZE;
            return BackendServer.ok(ModuleEndpoints.page(store, feed, start));
        });
    }
}
