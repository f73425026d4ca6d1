/*
 * Stand-in backend, the post editor and the drafts box: forums' publish settings, posts to edit,
 * publishing (a forum with a price opens an order to pay first; a post keeps its type), the user's
 * failed posts, upload tokens, and the uploaded files (served under files/). Seeded from
 * forum-publish-seed.json. Also the forum boards (forum-board-seed.json): a board's header and its
 * tabs' threads, worked out from the forum's posts.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class ForumPublishEndpoints implements BackendServer.Area {

    private BackendServer.Store store;
    /** Where the uploaded files are served: the publish settings' qiniu_prefix. */
    private String filesUrl;

    @Override
    public void register(BackendServer server) {
        store = server.store();
        filesUrl = server.baseUrl() + "files/";
        store.seed("forum-publish-seed.json");
        server.on("forum/publish-init-config", this::initConfig);
        server.on("forum/publish-page-data", this::pageData);
        server.on("forum/publish", this::publish);
        server.on("forum/publish-fail-drafts", this::failDrafts);
        server.on("upload/qiniu-token", this::uploadToken);
        store.seed("forum-board-seed.json");
        server.on("forum/plate", this::plate);
        server.on("forum/detail", this::detail);
        // The file storage's form upload (Qiniu's protocol: a multipart POST to the host's root).
        server.on("", this::upload);
        server.on("files/*", r -> {
            JSONObject file = store.find("files", "name", r.path.substring("files/".length()));
            return file == null ? null : Base64.getDecoder().decode(file.getString("data"));
        });
    }

    /** The signed-in user's id, or 0. */
    private int userId(BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? 0 : session.getIntValue("user_id");
    }

    private Object initConfig(BackendServer.Request r) {
        JSONObject forum = store.find("forums", "fid", r.integer("fid", 0));
        if (forum == null) {
            return BackendServer.fail(1, "版块不存在");
        }
        JSONObject config = new JSONObject();
        config.put("forum_name", forum.getString("forum_name"));
        JSONObject forumType = new JSONObject();
        forumType.put("types", forum.getJSONArray("types"));
        config.put("forum_type", forumType);
        config.put("show_range", forum.getJSONArray("show_range"));
        config.put("qiniu_prefix", filesUrl);
        return BackendServer.ok(config);
    }

    private Object pageData(BackendServer.Request r) {
        JSONObject post = store.find("forum_posts", "tid", r.integer("tid", 0));
        if (post == null) {
            return BackendServer.fail(1, "帖子不存在");
        }
        if (post.getIntValue("uid") != userId(r)) {
            return BackendServer.fail(2, "只能编辑自己的帖子");
        }
        JSONObject data = new JSONObject();
        data.put("target_type", r.integer("type", 0));
        data.put("target_fid", post.getIntValue("fid"));
        data.put("target_id", post.getIntValue("tid"));
        data.put("title", post.getString("title"));
        data.put("summary", post.getString("summary"));
        data.put("items_data", post.getJSONArray("items"));
        return BackendServer.ok(data);
    }

    private Object publish(BackendServer.Request r) {
        int uid = userId(r);
        if (uid == 0) {
            return BackendServer.fail(401, "请先登录");
        }
        JSONObject forum = store.find("forums", "fid", r.integer("target_fid", 0));
        if (forum == null) {
            return BackendServer.fail(1, "版块不存在");
        }
        String title = r.string("title");
        JSONArray items = r.params.getJSONArray("items_data");
        boolean hasContent = false;
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONArray attaches = item.getJSONArray("attaches");
            String content = item.getString("content");
            if (content != null && !content.trim().isEmpty() || attaches != null && !attaches.isEmpty()) {
                hasContent = true;
            }
        }
        if (title.isEmpty() || !hasContent) {
            return BackendServer.fail(3, "标题和内容不能为空");
        }
        JSONObject post = new JSONObject();
        int tid = r.integer("target_id", 0) > 0 ? r.integer("target_id", 0) : store.nextId("forum_posts", "tid");
        store.table("forum_posts").remove(store.find("forum_posts", "tid", tid));
        post.put("tid", tid);
        post.put("fid", forum.getIntValue("fid"));
        post.put("uid", uid);
        post.put("typeid", r.integer("target_sid", 0));
        post.put("title", title);
        post.put("summary", r.string("summary"));
        post.put("items", items);
        JSONObject result = new JSONObject();
        result.put("id", tid);
        int price = forum.getIntValue("publish_price");
        if (price > 0) {
            // The post waits for its order to be paid.
            JSONObject order = new JSONObject();
            order.put("order_id", store.nextId("orders", "order_id"));
            order.put("uid", uid);
            order.put("amount", price);
            order.put("post", post);
            store.table("orders").add(order);
            result.put("order_id", order.getIntValue("order_id"));
        } else {
            store.table("forum_posts").add(post);
            result.put("order_id", 0);
        }
        return BackendServer.ok(result);
    }

    /**
     * Tab 0: the board's header (its head modules; ext: tabs, the tab to open, the forum with its
     * sort orders and thread types, the share). Else the tab's threads of type typeid (0: all),
     * newest first (sort 1: oldest first), PAGE_SIZE a page from the cursor.
     */
    private Object plate(BackendServer.Request r) {
        JSONObject forum = store.find("forums", "fid", r.string("fid"));
        JSONObject board = store.find("forum_boards", "fid", r.string("fid"));
        if (forum == null || board == null) {
            return BackendServer.fail(1, "版块不存在");
        }
        int tabId = r.integer("tabid", 0);
        if (tabId == 0) {
            JSONObject data = ModuleEndpoints.page(store, "forum:" + forum.getIntValue("fid") + ":head", 0);
            data.put("head", data.remove("feed"));
            JSONObject ext = data.getJSONObject("ext");
            ext.put("tabs", board.get("tabs"));
            ext.put("tabid", board.getIntValue("tabid"));
            JSONObject info = new JSONObject();
            info.put("name", forum.getString("forum_name"));
            info.put("is_sort", board.getIntValue("is_sort"));
            info.put("sort", board.get("sort"));
            JSONObject type = new JSONObject();
            type.put("types", forum.getJSONArray("types").clone());
            info.put("type", type);
            ext.put("forum", info);
            ext.put("share", board.get("share"));
            return BackendServer.ok(data);
        }
        JSONObject tab = null;
        for (Object t : board.getJSONArray("tabs")) {
            if (((JSONObject) t).getIntValue("tab_id") == tabId) {
                tab = (JSONObject) t;
            }
        }
        if (tab == null) {
            return BackendServer.fail(1, "栏目不存在");
        }
        java.util.List<JSONObject> threads = new java.util.ArrayList<>();
        for (Object row : store.table("forum_posts")) {
            JSONObject post = (JSONObject) row;
            if (post.getIntValue("fid") == forum.getIntValue("fid")
                    && (r.integer("typeid", 0) == 0 || post.getIntValue("typeid") == r.integer("typeid", 0))
                    && (tab.getIntValue("digest_only") == 0 || post.getIntValue("digest") == 1)) {
                threads.add(post);
            }
        }
        threads.sort((a, b) -> r.integer("sort", 0) == 1 ? a.getIntValue("tid") - b.getIntValue("tid") : b.getIntValue("tid") - a.getIntValue("tid"));
        int start = r.integer("page", 1) <= 1 ? 0 : r.integer("cursor", 0);
        JSONArray feed = new JSONArray();
        for (int i = start; i < threads.size() && feed.size() < ModuleEndpoints.PAGE_SIZE; i++) {
            JSONObject post = threads.get(i);
            JSONObject item = new JSONObject();
            item.put("id", post.getIntValue("tid"));
            item.put("title", post.getString("title"));
            item.put("desc", post.getString("summary"));
            item.put("direct", "app://post/" + post.getIntValue("tid"));
            JSONObject module = new JSONObject();
            module.put("type", 111);
            module.put("line", 1);
            module.put("data", item);
            feed.add(module);
        }
        JSONObject data = new JSONObject();
        data.put("cursor", start + feed.size());
        data.put("cursors", String.valueOf(start + feed.size()));
        data.put("feed", feed);
        data.put("ext", new JSONObject());
        return BackendServer.ok(data);
    }

    /** The older forum page's header: the forum, its masters and its active users (from the users). */
    private Object detail(BackendServer.Request r) {
        JSONObject forum = store.find("forums", "fid", r.string("fid"));
        JSONObject board = store.find("forum_boards", "fid", r.string("fid"));
        if (forum == null || board == null) {
            return BackendServer.fail(1, "版块不存在");
        }
        JSONObject info = new JSONObject();
        info.put("fid", forum.getIntValue("fid"));
        info.put("name", forum.getString("forum_name"));
        info.put("description", board.getJSONObject("share").getString("description"));
        JSONObject data = new JSONObject();
        data.put("forum", info);
        data.put("master", users(board.getJSONArray("masters")));
        data.put("activeuser", users(board.getJSONArray("active_users")));
        return BackendServer.ok(data);
    }

    private JSONArray users(JSONArray ids) {
        JSONArray users = new JSONArray();
        for (Object id : ids) {
            JSONObject user = store.find("users", "user_id", id);
            if (user != null) {
                JSONObject row = new JSONObject();
                row.put("uid", user.getIntValue("user_id"));
                row.put("username", user.getString("username"));
                users.add(row);
            }
        }
        return users;
    }

    private Object failDrafts(BackendServer.Request r) {
        int uid = userId(r);
        int page = Math.max(1, r.integer("page", 1));
        JSONArray mine = new JSONArray();
        for (Object row : store.table("publish_fail_drafts")) {
            if (((JSONObject) row).getIntValue("uid") == uid) {
                mine.add(row);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            list.add(mine.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return BackendServer.ok(data);
    }

    /**
     * An upload token in the file storage's form: key:signature:policy, the policy (URL-safe
     * base64 JSON) naming the space and the deadline.
     */
    private Object uploadToken(BackendServer.Request r) {
        if (userId(r) == 0) {
            return BackendServer.fail(401, "请先登录");
        }
        int id = store.nextId("upload_tokens", "id");
        JSONObject policy = new JSONObject();
        policy.put("scope", r.string("space") + "-" + r.string("position"));
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        // The middle part of this token is a fixed label carrying the row's id, not the URL-safe
        // base64 HMAC-SHA1 signature of the encoded policy under a secret key that Qiniu puts
        // there.
        String token = "standin:sig" + id + ":" + Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        JSONObject row = new JSONObject();
        row.put("id", id);
        row.put("token", token);
        store.table("upload_tokens").add(row);
        JSONObject data = new JSONObject();
        data.put("token", token);
        return BackendServer.ok(data);
    }

    /** Stores the uploaded file under its key; answers its name, as the file storage does. */
    private Object upload(BackendServer.Request r) {
        Map<String, byte[]> parts = multipart(r);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        if (store.find("upload_tokens", "token", token) == null) {
            JSONObject error = new JSONObject();
            error.put("error", "invalid token");
            return error;
        }
        String key = new String(parts.getOrDefault("key", new byte[0]), StandardCharsets.UTF_8);
        byte[] file = parts.getOrDefault("file", new byte[0]);
        JSONObject row = new JSONObject();
        row.put("name", key);
        row.put("size", file.length);
        row.put("data", Base64.getEncoder().encodeToString(file));
        store.table("files").add(row);
        JSONObject answer = new JSONObject();
        answer.put("name", key);
        answer.put("key", key);
        answer.put("size", file.length);
        return answer;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(BackendServer.Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(r.header("content-type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
