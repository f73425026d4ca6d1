/*
 * Stand-in backend, the dating ("make friends") data and the meet VIP: a profile's dating data as
 * the signed-in viewer may have it (a viewer other than the owner gets only the first photo, and
 * the count of all, unless the VIP gate is on and he is a VIP, or it is off and the owner's privacy
 * lets him: 0 public, 1 friends only), the viewer's VIP state and the prices,
 * and buying a price, which opens an unpaid order that is paid through the payment stand-in.
 * Seeded from make-friends-seed.json.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class MakeFriendsEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("make-friends-seed.json");
        server.on("user/make-friends-data", r -> {
            int uid = r.integer("uid", 0);
            if (store.find("users", "user_id", uid) == null) {
                return BackendServer.fail(1, "用户不存在");
            }
            int viewer = viewer(store, r);
            JSONObject row = store.find("make_friends", "user_id", uid);
            JSONObject mine = store.find("make_friends", "user_id", viewer);
            boolean needVip = store.table("meet_setting").getJSONObject(0).getIntValue("admin_need_vip") == 1;
            boolean vip = isVip(store, viewer);
            JSONObject data = new JSONObject();
            data.put("join_status", row == null ? 0 : 1);
            data.put("join_status_me", mine == null ? 0 : 1);
            data.put("review_status_me", mine == null ? -1 : mine.getIntValue("review_status"));
            data.put("is_friend", isFriend(store, viewer, uid) ? 1 : 0);
            data.put("admin_need_vip", needVip ? 1 : 0);
            data.put("is_meet_vip", vip ? 1 : 0);
            JSONObject audio = new JSONObject();
            audio.put("url", "");
            data.put("audio", audio);
            if (row != null) {
                for (String field : new String[]{"declaration", "privacy_status", "distance", "audio", "tags", "auths", "list", "list_visible"}) {
                    data.put(field, row.get(field));
                }
                JSONArray photos = row.getJSONArray("photos");
                data.put("photos_num", photos.size());
                int privacy = row.getIntValue("privacy_status");
                boolean open = needVip ? vip : privacy == 0 || privacy == 1 && isFriend(store, viewer, uid);
                boolean allPhotos = viewer == uid || open || photos.isEmpty();
                data.put("photos", allPhotos ? photos : new JSONArray(photos.subList(0, 1)));
            }
            return BackendServer.ok(data);
        });
        server.on("meet/vip-price", r -> {
            int viewer = viewer(store, r);
            JSONObject vipRow = store.find("meet_vips", "user_id", viewer);
            JSONObject data = new JSONObject();
            data.put("is_meet_vip", isVip(store, viewer) ? 1 : 0);
            data.put("vip_validity_time", vipRow == null ? 0 : vipRow.getLongValue("validity_time"));
            data.put("price_list", store.table("meet_vip_prices"));
            return BackendServer.ok(data);
        });
        server.on("meet/buy-vip", r -> {
            int viewer = viewer(store, r);
            if (viewer == 0) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject price = store.find("meet_vip_prices", "id", r.integer("price_id", 0));
            if (price == null) {
                return BackendServer.fail(1, "价格不存在");
            }
            JSONObject order = new JSONObject();
            order.put("order_id", store.nextId("meet_vip_orders", "order_id"));
            order.put("user_id", viewer);
            order.put("price_id", price.getIntValue("id"));
            order.put("amount", price.getString("price"));
            order.put("paid", false);
            store.table("meet_vip_orders").add(order);
            JSONObject data = new JSONObject();
            data.put("order_id", order.getIntValue("order_id"));
            return BackendServer.ok(data);
        });
    }

    /** The signed-in user of the call, or 0. */
    private static int viewer(BackendServer.Store store, BackendServer.Request r) {
        JSONObject session = r.token() == null ? null : store.find("sessions", "token", r.token());
        return session == null ? 0 : session.getIntValue("user_id");
    }

    private static boolean isVip(BackendServer.Store store, int uid) {
        JSONObject row = store.find("meet_vips", "user_id", uid);
        return row != null && row.getLongValue("validity_time") > System.currentTimeMillis() / 1000;
    }

    private static boolean isFriend(BackendServer.Store store, int viewer, int uid) {
        for (Object o : store.table("meet_friends")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("user_id") == viewer && row.getIntValue("friend_id") == uid) return true;
        }
        return false;
    }
}
