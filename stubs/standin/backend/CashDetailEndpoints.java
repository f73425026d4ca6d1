/*
 * Stand-in backend, cash detail (提现明细): the signed-in user's rows of one cash_type
 * ("cash_details", cash-detail-seed.json), newest first, ten a page, with their total.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public final class CashDetailEndpoints implements BackendServer.Area {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("cash-detail-seed.json");
        server.on("gift/cash-detail", r -> {
            JSONObject session = store.find("sessions", "token", r.token());
            if (session == null) {
                return BackendServer.fail(1002, "请先登录");
            }
            int uid = session.getIntValue("user_id");
            int type = r.integer("cash_type", 0);
            JSONArray rows = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            for (Object row : store.table("cash_details")) {
                JSONObject detail = (JSONObject) row;
                if (detail.getIntValue("user_id") == uid && detail.getIntValue("cash_type") == type) {
                    rows.add(0, detail);
                    total = total.add(new BigDecimal(detail.getString("num")));
                }
            }
            JSONArray page = new JSONArray();
            int from = (Math.max(r.integer("page", 1), 1) - 1) * PAGE_SIZE;
            for (int i = from; i < Math.min(from + PAGE_SIZE, rows.size()); i++) {
                page.add(rows.get(i));
            }
            JSONObject data = new JSONObject();
            data.put("total", total.toPlainString());
            data.put("list", page);
            return BackendServer.ok(data);
        });
    }
}
