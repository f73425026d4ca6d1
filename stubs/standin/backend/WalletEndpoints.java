/*
 * Stand-in backend, wallet page: the signed-in user's balance and gold (the "wallets" table the
 * gift area keeps, its cash being the balance) with the tips and the button flags of
 * "wallet_pages" (wallet-seed.json).
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

public final class WalletEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("wallet-seed.json");
        server.on("wallet/detail", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            Integer uid = session == null ? null : session.getIntValue("user_id");
            JSONObject page = uid == null ? null : store.find("wallet_pages", "user_id", uid);
            JSONObject wallet = uid == null ? null : store.find("wallets", "user_id", uid);
            if (page == null || wallet == null) {
                return BackendServer.fail(1002, "请先登录");
            }
            JSONObject data = page.clone();
            data.put("balance", wallet.getString("cash"));
            data.put("gold", wallet.getString("gold"));
            data.put("gold_name", "金币");
            return BackendServer.ok(data);
        });
    }
}
