/*
 * Stand-in backend, the topic square: the topics of topic-seed.json, "hot" ordered by their posts
 * (most first), "new" by when they were made (newest first).
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public final class TopicEndpoints implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("topic-seed.json");
        server.on("topic/square", r -> {
            String type = r.string("type");
            String order = "new".equals(type) ? "created" : "posts";
            JSONArray topics = new JSONArray();
            store.table("topics").stream().map(row -> (JSONObject) row)
                    .sorted(Comparator.comparing((JSONObject row) -> row.getLongValue(order)).reversed())
                    .forEach(row -> {
                        JSONObject topic = new JSONObject(true);
                        topic.put("id", row.getIntValue("id"));
                        topic.put("name", row.getString("name"));
                        topics.add(topic);
                    });
            return BackendServer.ok(topics);
        });
    }
}
