/*
 * Stand-in backend, the circle (tribe) pages, seeded from circle-seed.json: a tribe's tabs and each
 * tab's modules (tribe 0: all tribes together), ModuleEndpoints.PAGE_SIZE a page from the cursor.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class CircleEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("circle-seed.json");
        server.on("tribe/tab-data", r -> {
            int tribeId = r.integer("tribe_id", 0);
            JSONArray tribes = new JSONArray();
            for (Object row : store.table("tribes")) {
                if (tribeId == 0 || ((JSONObject) row).getIntValue("id") == tribeId) {
                    tribes.add(row);
                }
            }
            if (tribes.isEmpty()) {
                return BackendServer.fail(1, "支部不存在");
            }
            JSONArray tabs = new JSONArray();
            JSONArray feeds = new JSONArray();
            for (Object row : tribes) {
                JSONObject tribe = (JSONObject) row;
                for (Object t : tribe.getJSONArray("tabs")) {
                    JSONObject tab = (JSONObject) t;
                    boolean known = false;
                    for (Object seen : tabs) {
                        known |= ((JSONObject) seen).getIntValue("tab_id") == tab.getIntValue("tab_id");
                    }
                    if (!known) {
                        tabs.add(tab);
                    }
                    if (tab.getIntValue("tab_id") == r.integer("tab_id", 0)) {
                        feeds.add("tribe:" + tribe.getIntValue("id") + ":tab:" + tab.getIntValue("tab_id"));
                    }
                }
            }
            JSONArray modules = new JSONArray();
            for (Object row : store.table("modules")) {
                if (feeds.contains(((JSONObject) row).getString("feed"))) {
                    modules.add(row);
                }
            }
            int start = r.integer("page", 1) <= 1 ? 0 : r.integer("cursor", 0);
            JSONArray feed = new JSONArray();
            for (int i = start; i < modules.size() && feed.size() < ModuleEndpoints.PAGE_SIZE; i++) {
                JSONObject module = modules.getJSONObject(i);
                JSONObject item = new JSONObject();
                item.put("type", module.getIntValue("type"));
                item.put("line", module.getIntValue("line"));
                item.put("data", module.get("data"));
                feed.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("cursor", start + feed.size());
            data.put("cursors", String.valueOf(start + feed.size()));
            data.put("feed", feed);
            JSONObject ext = new JSONObject();
            ext.put("tabs", tabs);
            data.put("ext", ext);
            return BackendServer.ok(data);
        });
    }
}
