/*
 * Stand-in backend, info-flow module pages: the home columns and their feeds, and the tag pages,
 * from module-seed.json. Each module row names the feed it belongs to ("tab:ID" or "tag:ID"; a
 * topic column's topic is one of the tags); a feed is served in pages of PAGE_SIZE modules, the
 * cursor being the index of the next one, and a page past the end comes back empty. A column that
 * belongs to a forum ("fid") sends that forum's entrance. The pictures under static/ are served
 * from the files beside this class.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class ModuleEndpoints implements BackendServer.Area {

    static final int PAGE_SIZE = 3;

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("module-seed.json");
        server.on("module/start-ad", r -> {
            JSONArray ads = store.table("start_ads");
            if (ads.isEmpty()) {
                return BackendServer.ok(null);
            }
            JSONObject ad = ads.getJSONObject(0);
            JSONObject data = ad.getJSONObject("data").clone();
            JSONArray attach = new JSONArray();
            for (Object a : data.getJSONArray("attach")) {
                JSONObject file = ((JSONObject) a).clone();
                file.put("url", server.baseUrl() + file.getString("url"));
                attach.add(file);
            }
            data.put("attach", attach);
            JSONObject item = new JSONObject(true);
            item.put("type", ad.getIntValue("type"));
            item.put("data", data);
            return BackendServer.ok(item);
        });
        server.on("static/*", r -> {
            try (java.io.InputStream in = ModuleEndpoints.class.getResourceAsStream(r.path)) {
                return in == null ? null : in.readAllBytes();
            }
        });
        server.on("module/home-columns", r -> {
            JSONObject data = new JSONObject(true);
            data.put("tabs", store.table("home_columns"));
            return BackendServer.ok(data);
        });
        server.on("forum/home-feed", r -> {
            JSONObject column = store.find("home_columns", "tab_id", r.integer("tab_id", 0));
            if (column == null) {
                return BackendServer.fail(1, "栏目不存在");
            }
            int start = r.integer("page", 1) <= 1 ? 0 : r.integer("cursor", 0);
            JSONObject data = page(store, "tab:" + r.integer("tab_id", 0), start);
            JSONObject forum = store.find("forums", "fid", column.get("fid"));
            if (forum != null) {
                JSONObject info = new JSONObject(true);
                info.put("fid", forum.getIntValue("fid"));
                info.put("fname", forum.getString("forum_name"));
                info.put("descrip", store.find("forum_boards", "fid", forum.get("fid")).getJSONObject("share").getString("description"));
                info.put("logo", forum.containsKey("logo") ? server.baseUrl() + forum.getString("logo") : "");
                info.put("show_entrance", column.getIntValue("show_entrance"));
                data.getJSONObject("ext").put("forumInfo", info);
            }
            return BackendServer.ok(data);
        });
        server.on("topic/feed", r -> {
            JSONObject column = store.find("home_columns", "tab_id", r.integer("tab_id", 0));
            if (column == null) {
                return BackendServer.fail(1, "栏目不存在");
            }
            int start = r.integer("page", 1) <= 1 ? 0 : r.integer("cursor", 0);
            JSONObject data = page(store, "tag:" + column.getJSONObject("topic").getString("id"), start);
            data.getJSONObject("ext").put("topic", column.get("topic"));
            return BackendServer.ok(data);
        });
        server.on("module/tag-detail", r -> {
            JSONObject tag = store.find("tags", "id", r.string("tag_id"));
            if (tag == null) {
                return BackendServer.fail(1, "标签不存在");
            }
            int page = Math.max(1, r.integer("page", 1));
            JSONObject data = page(store, "tag:" + tag.getString("id"), (page - 1) * PAGE_SIZE);
            data.getJSONObject("ext").put("tag_name", tag.getString("name"));
            return BackendServer.ok(data);
        });
    }

    /** The modules of a feed from index start on, at most PAGE_SIZE, with the next cursor. */
    static JSONObject page(BackendServer.Store store, String feed, int start) {
        JSONArray all = new JSONArray();
        for (Object row : store.table("modules")) {
            if (feed.equals(((JSONObject) row).getString("feed"))) {
                all.add(row);
            }
        }
        JSONArray items = new JSONArray();
        for (int i = Math.max(0, start); i < all.size() && items.size() < PAGE_SIZE; i++) {
            JSONObject module = all.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("type", module.getIntValue("type"));
            item.put("line", module.getIntValue("line"));
            item.put("data", module.get("data"));
            items.add(item);
        }
        int next = Math.max(0, start) + items.size();
        JSONObject data = new JSONObject(true);
        data.put("cursor", next);
        data.put("cursors", String.valueOf(next));
        data.put("feed", items);
        data.put("ext", new JSONObject(true));
        return data;
    }
}
