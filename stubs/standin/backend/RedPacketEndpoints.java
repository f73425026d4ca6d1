/*
 * Stand-in backend, red packets: sending makes an unpaid order for amount yuan split into num
 * packets (at least 0.01 yuan each); the order is paid through the payment stand-in.
 */
package standin.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public final class RedPacketEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        server.on("redpacket/send", r -> {
            int num = r.integer("num", 0);
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.string("amount"));
            } catch (NumberFormatException e) {
                return BackendServer.fail(1, "请输入正确的金额");
            }
            if (num < 1) {
                return BackendServer.fail(1, "红包个数至少为1");
            }
            if (amount.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(num))) < 0) {
                return BackendServer.fail(1, "单个红包金额不能少于0.01元");
            }
            JSONObject order = new JSONObject();
            order.put("order_id", store.nextId("redpacket_orders", "order_id"));
            order.put("amount", amount.toPlainString());
            order.put("num", num);
            order.put("target_type", r.integer("target_type", 0));
            order.put("target_id", r.integer("target_id", 0));
            order.put("msg", r.string("msg"));
            order.put("paid", false);
            store.table("redpacket_orders").add(order);
            JSONObject data = new JSONObject();
            data.put("order_id", order.getIntValue("order_id"));
            return BackendServer.ok(data);
        });
    }
}
