/*
 * Stand-in backend, profiles and follows: a user's profile page (header modules, tabs and the
 * viewer's relation to the user) computed from follow-seed.json's profiles, follows, blacklists,
 * posts and album; following, unfollowing and the blacklist change that state. A merchant's
 * page (is_user 0) is a web page served here. The signed-in user's friends are the users who
 * follow each other with her, ten a page.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class FollowEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("follow-seed.json");
        server.on("user/user-info", r -> {
            int uid = r.integer("uid", 0);
            JSONObject user = store.find("users", "user_id", uid);
            if (user == null) {
                return BackendServer.fail(1, "用户不存在");
            }
            JSONObject profile = store.find("profiles", "user_id", uid);
            if (profile == null) {
                profile = new JSONObject();
                profile.put("is_user", 1);
                profile.put("tabs", new JSONArray());
            }
            int viewer = viewer(store, r);
            JSONObject head = new JSONObject();
            head.put("fans", String.valueOf(count(store, "follows", "to_uid", uid)));
            head.put("remark_name", "");
            JSONObject attach = new JSONObject();
            attach.put("url", profile.getString("cover"));
            head.put("attach", attach);
            JSONObject headUser = userInfo(user);
            headUser.put("gender", user.getIntValue("gender"));
            headUser.put("signature", profile.getString("signature"));
            headUser.put("is_followed", related(store, "follows", "from_uid", viewer, "to_uid", uid) ? 1 : 0);
            head.put("user", headUser);
            JSONArray top = new JSONArray();
            top.add(module(134, head));
            JSONArray nums = new JSONArray();
            nums.add(num("动态", count(store, "profile_posts", "user_id", uid)));
            nums.add(num("相册", count(store, "album", "user_id", uid)));
            JSONObject works = new JSONObject();
            works.put("nums", nums);
            JSONArray heads = new JSONArray();
            heads.add(module(152, works));
            JSONArray tabs = profile.getJSONArray("tabs");
            if (tabs.isEmpty()) {
                JSONObject noData = new JSONObject();
                noData.put("type", 0);
                noData.put("text", "TA还没有发布内容");
                heads.add(module(140, noData));
            }
            JSONObject ext = new JSONObject();
            ext.put("user", userInfo(user));
            ext.getJSONObject("user").put("hx_id", profile.getString("hx_id"));
            ext.put("is_user", profile.getIntValue("is_user"));
            ext.put("tabs", tabs);
            ext.put("is_follow", headUser.getIntValue("is_followed"));
            ext.put("is_be_followed", related(store, "follows", "from_uid", uid, "to_uid", viewer) ? 1 : 0);
            ext.put("in_blacklist", related(store, "blacklists", "owner_uid", viewer, "target_uid", uid) ? 1 : 0);
            ext.put("in_her_blacklist", related(store, "blacklists", "owner_uid", uid, "target_uid", viewer) ? 1 : 0);
            ext.put("remark_name", "");
            JSONObject privacy = new JSONObject();
            privacy.put("user_list_who", 0);
            privacy.put("user_list_how_long", 0);
            ext.put("home_page_privacy", privacy);
            JSONObject share = new JSONObject();
            share.put("title", "");
            share.put("content", "");
            share.put("url", server.baseUrl() + "user/home-page?uid=" + uid);
            share.put("pic", user.getString("avatar"));
            share.put("direct", "app://user/" + uid);
            ext.put("share", share);
            JSONObject data = new JSONObject();
            data.put("top", top);
            data.put("head", heads);
            data.put("ext", ext);
            return BackendServer.ok(data);
        });
        server.on("user/home-page", r -> {
            JSONObject user = store.find("users", "user_id", r.integer("uid", 0));
            return "<html><body><h1>" + (user == null ? "" : user.getString("nickname")) + "</h1></body></html>";
        });
        server.on("user/follow", r -> {
            int viewer = viewer(store, r);
            int uid = r.integer("user_id", 0);
            if (viewer == 0) {
                return BackendServer.fail(1001, "请先登录");
            }
            if (uid <= 0 || viewer == uid) {
                return BackendServer.fail(1002, "不能关注该用户");
            }
            if (related(store, "blacklists", "owner_uid", uid, "target_uid", viewer)) {
                return BackendServer.fail(1, "对方拒绝了你的关注");
            }
            remove(store, "follows", "from_uid", viewer, "to_uid", uid);
            if (r.integer("type", 1) == 1) {
                store.table("follows").add(pair("from_uid", viewer, "to_uid", uid));
                return BackendServer.ok("关注成功");
            }
            return BackendServer.ok("已取消关注");
        });
        server.on("user/blacklist", r -> {
            int viewer = viewer(store, r);
            int uid = r.integer("uid", 0);
            if (viewer == 0) {
                return BackendServer.fail(1001, "请先登录");
            }
            remove(store, "blacklists", "owner_uid", viewer, "target_uid", uid);
            if (r.integer("type", 0) == 0) {
                store.table("blacklists").add(pair("owner_uid", viewer, "target_uid", uid));
                remove(store, "follows", "from_uid", viewer, "to_uid", uid);
            }
            return BackendServer.ok(null);
        });
        server.on("user/friends", r -> {
            int viewer = viewer(store, r);
            if (viewer == 0) {
                return BackendServer.fail(1001, "请先登录");
            }
            List<JSONObject> friends = new ArrayList<>();
            for (Object row : store.table("follows")) {
                int uid = ((JSONObject) row).getIntValue("to_uid");
                JSONObject user = store.find("users", "user_id", uid);
                if (((JSONObject) row).getIntValue("from_uid") == viewer && user != null && related(store, "follows", "from_uid", uid, "to_uid", viewer)) {
                    JSONObject profile = store.find("profiles", "user_id", uid);
                    JSONObject friend = new JSONObject();
                    friend.put("user_id", uid);
                    friend.put("user_name", user.getString("nickname"));
                    friend.put("user_icon", user.getString("avatar"));
                    friend.put("content", profile == null ? "" : profile.getString("signature"));
                    friends.add(friend);
                }
            }
            return BackendServer.ok(MyLikeEndpoints.page(friends, r.integer("page", 1)));
        });
        server.on("user/home-blend", r -> {
            int uid = r.integer("uid", 0);
            int type = r.integer("type", 1);
            JSONArray feed = new JSONArray();
            for (Object row : store.table("profile_posts")) {
                JSONObject post = (JSONObject) row;
                if (post.getIntValue("user_id") == uid && (type == 1 || post.getIntValue("type") == type)) {
                    JSONObject item = new JSONObject();
                    item.put("id", post.getIntValue("id"));
                    item.put("title", post.getString("title"));
                    item.put("desc", post.getString("desc"));
                    item.put("direct", "app://post/" + post.getIntValue("id"));
                    JSONObject module = module(111, item);
                    module.put("line", 1);
                    feed.add(module);
                }
            }
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            return BackendServer.ok(data);
        });
        server.on("user/album", r -> {
            JSONArray urls = new JSONArray();
            for (Object row : store.table("album")) {
                JSONObject picture = (JSONObject) row;
                if (picture.getIntValue("user_id") == r.integer("uid", 0)) {
                    urls.add(server.baseUrl() + picture.getString("path"));
                }
            }
            return BackendServer.ok(urls);
        });
    }

    /** The signed-in user of the request's token, or 0. */
    private static int viewer(BackendServer.Store store, BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? 0 : session.getIntValue("user_id");
    }

    private static JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject();
        info.put("user_id", user.getIntValue("user_id"));
        info.put("username", user.getString("nickname"));
        info.put("avatar", user.getString("avatar"));
        return info;
    }

    private static JSONObject module(int type, JSONObject data) {
        JSONObject module = new JSONObject();
        module.put("type", type);
        module.put("data", data);
        return module;
    }

    private static JSONObject num(String name, int num) {
        JSONObject entry = new JSONObject();
        entry.put("name", name);
        entry.put("num", String.valueOf(num));
        return entry;
    }

    private static JSONObject pair(String a, int aValue, String b, int bValue) {
        JSONObject row = new JSONObject();
        row.put(a, aValue);
        row.put(b, bValue);
        return row;
    }

    private static int count(BackendServer.Store store, String table, String field, int value) {
        int n = 0;
        for (Object row : store.table(table)) {
            if (((JSONObject) row).getIntValue(field) == value) n++;
        }
        return n;
    }

    private static boolean related(BackendServer.Store store, String table, String a, int aValue, String b, int bValue) {
        for (Object row : store.table(table)) {
            JSONObject r = (JSONObject) row;
            if (r.getIntValue(a) == aValue && r.getIntValue(b) == bValue) return true;
        }
        return false;
    }

    private static void remove(BackendServer.Store store, String table, String a, int aValue, String b, int bValue) {
        store.table(table).removeIf(row -> ((JSONObject) row).getIntValue(a) == aValue && ((JSONObject) row).getIntValue(b) == bValue);
    }
}
