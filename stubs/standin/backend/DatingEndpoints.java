/*
 * Stand-in backend, dating lists: worked out from the gifts of dating-seed.json (who gave whom
 * what, how many days ago). Type 0 counts this week's gifts (the last 7 days), 1 all of them.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DatingEndpoints implements BackendServer.Area {

    private BackendServer.Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store();
        store.seed("dating-seed.json");
        // The givers to the user, by the worth they gave.
        server.on("dating/charm-list", r -> BackendServer.ok(
                ranking(gifts(r.integer("type", 0), "to_uid", r.integer("uid", 0)), "from_uid")));
        // The users who received the most worth, and the asking user's own place.
        server.on("dating/popularity-list", r -> {
            JSONArray list = ranking(gifts(r.integer("type", 0), null, 0), "to_uid");
            JSONObject data = new JSONObject();
            data.put("list", list);
            Integer me = signedIn(r);
            if (me != null) {
                JSONObject mine = user(me);
                mine.put("rank", "未上榜");
                for (Object row : list) {
                    if (((JSONObject) row).getIntValue("user_id") == me) {
                        mine.put("rank", String.valueOf(((JSONObject) row).getIntValue("rank")));
                    }
                }
                data.put("user_send", mine);
            }
            return BackendServer.ok(data);
        });
        // The asking user's gifts received (type 0) or sent (type 1), newest first.
        server.on("dating/gift-list", r -> {
            Integer me = signedIn(r);
            if (me == null) {
                return BackendServer.fail(1, "请先登录");
            }
            boolean sent = r.integer("type", 0) == 1;
            List<JSONObject> gifts = gifts(1, sent ? "from_uid" : "to_uid", me);
            gifts.sort((a, b) -> a.getIntValue("days_ago") - b.getIntValue("days_ago"));
            JSONArray list = new JSONArray();
            for (JSONObject gift : gifts) {
                JSONObject row = user(gift.getIntValue(sent ? "to_uid" : "from_uid"));
                row.put("gift_name", gift.getString("gift_name"));
                row.put("gift_num", gift.getIntValue("gift_num"));
                list.add(row);
            }
            return BackendServer.ok(list);
        });
    }

    private Integer signedIn(BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? null : session.getIntValue("user_id");
    }

    /** The gifts of the period, those whose field equals uid when a field is given. */
    private List<JSONObject> gifts(int type, String field, int uid) {
        List<JSONObject> gifts = new ArrayList<>();
        for (Object row : store.table("dating_gifts")) {
            JSONObject gift = (JSONObject) row;
            if ((type == 1 || gift.getIntValue("days_ago") < 7) && (field == null || gift.getIntValue(field) == uid)) {
                gifts.add(gift);
            }
        }
        return gifts;
    }

    /** The users of that field ranked by the worth (count x value) of their gifts, most first. */
    private JSONArray ranking(List<JSONObject> gifts, String field) {
        Map<Integer, Integer> worth = new LinkedHashMap<>();
        for (JSONObject gift : gifts) {
            worth.merge(gift.getIntValue(field), gift.getIntValue("gift_num") * gift.getIntValue("value"), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(worth.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, Integer> entry : entries) {
            JSONObject row = user(entry.getKey());
            row.put("rank", list.size() + 1);
            row.put("value", entry.getValue());
            list.add(row);
        }
        return list;
    }

    private JSONObject user(int uid) {
        JSONObject user = store.find("users", "user_id", uid);
        JSONObject row = new JSONObject();
        row.put("user_id", uid);
        row.put("username", user == null ? "" : user.getString("username"));
        row.put("avatar", user == null ? "" : user.getString("avatar"));
        return row;
    }
}
