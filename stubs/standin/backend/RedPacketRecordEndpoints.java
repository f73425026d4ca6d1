/*
 * Stand-in backend, red packet records (红包记录): the signed-in user's records
 * ("red_packet_records", red-packet-record-seed.json), ten a page; opening an unopened one gives
 * it the status its prize holds (prize_status), taking a prize to exchange (status 4) needs the
 * record's check code where real_code ≠ 0 and leaves it exchanged (5).
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RedPacketRecordEndpoints implements BackendServer.Area {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("red-packet-record-seed.json");
        server.on("redpacket/records", r -> {
            Integer uid = signedIn(store, r);
            if (uid == null) {
                return BackendServer.fail(1002, "请先登录");
            }
            JSONArray mine = new JSONArray();
            for (Object row : store.table("red_packet_records")) {
                if (((JSONObject) row).getIntValue("user_id") == uid) mine.add(row);
            }
            int from = (Math.max(r.integer("page", 1), 1) - 1) * PAGE_SIZE;
            JSONArray page = new JSONArray();
            for (int i = from; i < Math.min(from + PAGE_SIZE, mine.size()); i++) {
                JSONObject record = mine.getJSONObject(i).clone();
                record.remove("check_code");
                record.remove("prize_status");
                JSONObject envelope = new JSONObject();
                envelope.put("user_envelope_id", record.getIntValue("user_envelope_id"));
                envelope.put("packetName", record.getString("name"));
                envelope.put("open", record.getIntValue("status") != 1);
                record.put("envelope", envelope);
                page.add(record);
            }
            return BackendServer.ok(page);
        });
        server.on("redpacket/open", r -> {
            JSONObject record = record(store, r);
            if (record == null) {
                return BackendServer.fail(1, "红包不存在");
            }
            if (record.getIntValue("status") != 1) {
                return BackendServer.fail(1, "红包已拆开");
            }
            record.put("status", record.getIntValue("prize_status"));
            record.put("open_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            JSONObject detail = new JSONObject();
            detail.put("status", record.getIntValue("status"));
            detail.put("packetName", record.getString("name"));
            detail.put("brand_name", record.getString("source"));
            detail.put("award_name", record.getString("reward"));
            return BackendServer.ok(detail);
        });
        server.on("redpacket/receive", r -> {
            JSONObject record = record(store, r);
            if (record == null) {
                return BackendServer.fail(1, "红包不存在");
            }
            if (record.getIntValue("status") != 4) {
                return BackendServer.fail(1, "该奖品不可兑换");
            }
            if (record.getIntValue("real_code") != 0 && !r.string("code").equals(record.getString("check_code"))) {
                return BackendServer.fail(1, "核销码错误");
            }
            record.put("status", 5);
            return BackendServer.ok("");
        });
    }

    private static Integer signedIn(BackendServer.Store store, BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? null : session.getIntValue("user_id");
    }

    /** The signed-in user's record that the request names. */
    private static JSONObject record(BackendServer.Store store, BackendServer.Request r) {
        Integer uid = signedIn(store, r);
        JSONObject record = store.find("red_packet_records", "user_envelope_id", r.integer("user_envelope_id", 0));
        return uid == null || record == null || record.getIntValue("user_id") != uid ? null : record;
    }
}
