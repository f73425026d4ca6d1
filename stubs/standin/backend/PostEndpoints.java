/*
 * Stand-in backend, post detail: the posts of post-seed.json; a post's share poster is a page of
 * this server named after the post (an unknown tid: 404).
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class PostEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("post-seed.json");
        server.on("forum/post-detail", r -> {
            JSONObject post = store.find("posts", "tid", r.string("tid"));
            if (post == null) {
                return BackendServer.fail(1, "帖子不存在");
            }
            JSONObject params = new JSONObject();
            params.put("subject", post.getString("subject"));
            params.put("share_poster_url", server.baseUrl() + "wap/post/poster?tid=" + post.getString("tid"));
            JSONObject data = new JSONObject();
            data.put("params", params);
            return BackendServer.ok(data);
        });
        server.on("wap/post/poster", r -> {
            JSONObject post = store.find("posts", "tid", r.string("tid"));
            return post == null ? null : "<html><body><h1>" + BackendServer.html(post.getString("subject")) + "</h1></body></html>";
        });
    }
}
