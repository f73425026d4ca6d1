/*
 * Stand-in backend, gifts: the gifts of gift-seed.json by type (0 free, 1 gold, 2 cash) and each
 * user's wallet. Sending takes the price times the count from the sender's gold or cash and adds
 * the gift's popularity to the receiver.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public final class GiftEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("gift-seed.json");
        server.on("gift/list", r -> {
            int type = r.integer("type", 0);
            JSONArray gifts = new JSONArray();
            for (Object row : store.table("gifts")) {
                if (((JSONObject) row).getIntValue("type") == type) {
                    gifts.add(row);
                }
            }
            if (gifts.isEmpty()) {
                return BackendServer.fail(1, "没有可选择的礼物");
            }
            JSONObject data = new JSONObject();
            data.put("gifts", gifts);
            JSONObject wallet = wallet(store, r);
            data.put("gold", wallet == null ? 0 : wallet.getIntValue("gold"));
            return BackendServer.ok(data);
        });
        server.on("gift/send", r -> {
            JSONObject wallet = wallet(store, r);
            if (wallet == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject gift = store.find("gifts", "gid", r.integer("gid", 0));
            int num = r.integer("num", 0);
            if (gift == null || num < 1) {
                return BackendServer.fail(1, "礼物不存在");
            }
            if (gift.getIntValue("type") == 1) {
                int cost = gift.getIntValue("gold") * num;
                if (wallet.getIntValue("gold") < cost) {
                    return BackendServer.fail(2, "金币不足");
                }
                wallet.put("gold", wallet.getIntValue("gold") - cost);
            } else if (gift.getIntValue("type") == 2) {
                BigDecimal cost = new BigDecimal(gift.getString("cash")).multiply(BigDecimal.valueOf(num));
                BigDecimal cash = new BigDecimal(wallet.getString("cash"));
                if (cash.compareTo(cost) < 0) {
                    return BackendServer.fail(3, "余额不足");
                }
                wallet.put("cash", cash.subtract(cost).toPlainString());
            }
            JSONObject sent = new JSONObject();
            sent.put("from_uid", wallet.getIntValue("user_id"));
            sent.put("to_uid", r.integer("to_uid", 0));
            sent.put("target_id", r.integer("target_id", 0));
            sent.put("type", r.integer("type", 0));
            sent.put("gid", gift.getIntValue("gid"));
            sent.put("num", num);
            sent.put("hot", gift.getIntValue("hot") * num);
            store.table("gifts_sent").add(sent);
            JSONObject data = new JSONObject();
            data.put("gold", wallet.getIntValue("gold"));
            return BackendServer.ok(data);
        });
    }

    /** The signed-in caller's wallet, or null when the call carries no session. */
    private static JSONObject wallet(BackendServer.Store store, BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        if (session == null) {
            return null;
        }
        int uid = session.getIntValue("user_id");
        JSONObject wallet = store.find("wallets", "user_id", uid);
        if (wallet == null) {
            wallet = new JSONObject();
            wallet.put("user_id", uid);
            wallet.put("gold", 0);
            wallet.put("cash", "0");
            store.table("wallets").add(wallet);
        }
        return wallet;
    }
}
