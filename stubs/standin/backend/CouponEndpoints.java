/*
 * Stand-in backend, coupons: the coupons of coupon-seed.json, their holder (user_id) and the
 * holder's state of each (1 held, 2 used, 3 deleted); a held coupon past its expire_at (seconds)
 * answers 4, expired. The history lists the signed-in user's own coupons.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class CouponEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("coupon-seed.json");
        server.on("coupon/detail", r -> {
            JSONObject coupon = store.find("coupons", "id", r.integer("coupon_id", 0));
            if (coupon == null) {
                return BackendServer.fail(1, "优惠券不存在");
            }
            return BackendServer.ok(withStatus(coupon));
        });
        server.on("coupon/history", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1002, "请先登录");
            }
            int status = r.integer("status", 0);
            JSONArray list = new JSONArray();
            for (Object row : store.table("coupons")) {
                JSONObject coupon = withStatus((JSONObject) row);
                if (coupon.getIntValue("user_id") == session.getIntValue("user_id")
                        && coupon.getIntValue("user_get_status") == status) {
                    list.add(coupon);
                }
            }
            return BackendServer.ok(list);
        });
    }

    private static JSONObject withStatus(JSONObject row) {
        JSONObject coupon = (JSONObject) row.clone();
        int status = row.getIntValue("status");
        boolean expired = row.getLongValue("expire_at") < System.currentTimeMillis() / 1000;
        coupon.put("user_get_status", status == 1 && expired ? 4 : status);
        coupon.remove("status");
        return coupon;
    }
}
