/*
 * Stand-in backend, paid content: the videos of content-pay-seed.json with their comments, likes,
 * purchases and watch reports. A priced video that the caller has not bought is answered without
 * its video and page (need_buy 1); comments come newest first, ten a page, after the cursor.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class ContentPayEndpoints implements BackendServer.Area {

    private static final int PAGE_SIZE = 10;
    private static final int COMMENT_TYPE = 130;

    @Override
    public void register(BackendServer server) {
        BackendServer.Store store = server.store();
        store.seed("content-pay-seed.json");
        server.on("content-pay/video-detail", r -> {
            JSONObject video = store.find("content_videos", "id", r.integer("id", -1));
            if (video == null) {
                return BackendServer.fail(1, "视频不存在");
            }
            JSONObject user = caller(store, r);
            int cursor = r.integer("cursor", 0);
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject reply : replies(store, video.getIntValue("id"), 0)) {
                if ((cursor <= 0 || reply.getIntValue("id") < cursor) && page.size() < PAGE_SIZE) {
                    page.add(reply);
                }
            }
            JSONArray feed = new JSONArray();
            page.forEach(reply -> feed.add(item(COMMENT_TYPE, comment(store, reply))));
            JSONObject data = new JSONObject();
            data.put("feed", feed);
            data.put("cursors", String.valueOf(page.isEmpty() ? cursor : page.get(page.size() - 1).getIntValue("id")));
            if (cursor <= 0) {
                JSONObject videos = new JSONObject();
                videos.put("items", new JSONArray(List.of(info(store, server, video, user))));
                data.put("head", new JSONArray(List.of(item(0, videos))));
                JSONArray hot = new JSONArray();
                for (JSONObject reply : replies(store, video.getIntValue("id"), 0)) {
                    if (reply.getBooleanValue("hot")) {
                        hot.add(item(COMMENT_TYPE, comment(store, reply)));
                    }
                }
                JSONObject share = new JSONObject();
                share.put("title", video.getString("title"));
                share.put("desc", video.getString("description"));
                share.put("url", server.baseUrl() + "wap/content-pay/" + video.getIntValue("id"));
                share.put("image", video.getString("cover"));
                JSONObject ext = new JSONObject();
                ext.put("hot_reply", hot);
                ext.put("share", share);
                data.put("ext", ext);
            }
            return BackendServer.ok(data);
        });
        server.on("content-pay/praise", r -> {
            JSONObject user = caller(store, r);
            JSONObject video = store.find("content_videos", "id", r.integer("id", -1));
            if (user == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            if (video == null) {
                return BackendServer.fail(1, "视频不存在");
            }
            if (!liked(store, user, video)) {
                JSONObject like = new JSONObject();
                like.put("user_id", user.getIntValue("user_id"));
                like.put("video_id", video.getIntValue("id"));
                store.table("content_likes").add(like);
                video.put("like_num", video.getIntValue("like_num") + 1);
            }
            JSONObject data = new JSONObject();
            data.put("like_num", String.valueOf(video.getIntValue("like_num")));
            return BackendServer.ok(data);
        });
        server.on("content-pay/watch", r -> {
            JSONObject user = caller(store, r);
            JSONObject video = store.find("content_videos", "id", r.integer("id", -1));
            if (user == null || video == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject watch = new JSONObject();
            watch.put("user_id", user.getIntValue("user_id"));
            watch.put("video_id", video.getIntValue("id"));
            store.table("content_watches").add(watch);
            video.put("view_num", video.getIntValue("view_num") + 1);
            return BackendServer.ok(null);
        });
        server.on("content-pay/reply", r -> {
            JSONObject user = caller(store, r);
            JSONObject video = store.find("content_videos", "id", r.integer("id", -1));
            if (user == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            if (video == null || r.string("content").isEmpty()) {
                return BackendServer.fail(1, "评论内容不能为空");
            }
            JSONObject reply = new JSONObject();
            reply.put("id", store.nextId("content_replies", "id"));
            reply.put("video_id", video.getIntValue("id"));
            reply.put("reply_id", r.integer("reply_id", 0));
            reply.put("user_name", user.getString("nickname"));
            reply.put("avatar", user.getString("avatar"));
            reply.put("content", r.string("content"));
            store.table("content_replies").add(reply);
            JSONObject result = new JSONObject();
            result.put("data", comment(store, reply));
            JSONObject data = new JSONObject();
            data.put("id", reply.getIntValue("id"));
            data.put("reply", result);
            data.put("reply_num", String.valueOf(replyCount(store, video.getIntValue("id"))));
            return BackendServer.ok(data);
        });
    }

    private static JSONObject caller(BackendServer.Store store, BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? null : store.find("users", "user_id", session.getIntValue("user_id"));
    }

    private static JSONObject item(int type, Object data) {
        JSONObject item = new JSONObject();
        item.put("type", type);
        item.put("line", 0);
        item.put("data", data);
        return item;
    }

    /** The video as the caller may see it. */
    private static JSONObject info(BackendServer.Store store, BackendServer server, JSONObject video, JSONObject user) {
        boolean priced = new BigDecimal(video.getString("price")).signum() > 0;
        boolean bought = false;
        for (Object row : store.table("content_purchases")) {
            JSONObject purchase = (JSONObject) row;
            bought |= user != null && purchase.getIntValue("user_id") == user.getIntValue("user_id")
                    && purchase.getIntValue("video_id") == video.getIntValue("id");
        }
        boolean locked = priced && !bought;
        JSONObject info = new JSONObject();
        info.put("id", video.getIntValue("id"));
        info.put("title", video.getString("title"));
        info.put("description", video.getString("description"));
        info.put("cover", video.getString("cover"));
        info.put("price", video.getString("price"));
        info.put("need_buy", locked ? 1 : 0);
        info.put("video", locked || video.getString("video") == null ? "" : server.baseUrl() + video.getString("video"));
        info.put("url", locked || video.getString("url") == null ? "" : server.baseUrl() + video.getString("url"));
        info.put("view_num", String.valueOf(video.getIntValue("view_num")));
        info.put("like_num", String.valueOf(video.getIntValue("like_num")));
        info.put("reply_num", String.valueOf(replyCount(store, video.getIntValue("id"))));
        info.put("is_like", user != null && liked(store, user, video));
        return info;
    }

    private static boolean liked(BackendServer.Store store, JSONObject user, JSONObject video) {
        for (Object row : store.table("content_likes")) {
            JSONObject like = (JSONObject) row;
            if (like.getIntValue("user_id") == user.getIntValue("user_id") && like.getIntValue("video_id") == video.getIntValue("id")) {
                return true;
            }
        }
        return false;
    }

    /** The comments on the video (replyId 0) or the replies to comment replyId, newest first. */
    private static List<JSONObject> replies(BackendServer.Store store, int videoId, int replyId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : store.table("content_replies")) {
            JSONObject reply = (JSONObject) row;
            if (reply.getIntValue("video_id") == videoId && reply.getIntValue("reply_id") == replyId) {
                rows.add(reply);
            }
        }
        rows.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return rows;
    }

    private static int replyCount(BackendServer.Store store, int videoId) {
        int count = 0;
        for (Object row : store.table("content_replies")) {
            count += ((JSONObject) row).getIntValue("video_id") == videoId ? 1 : 0;
        }
        return count;
    }

    /** A comment with its reply count and its first three replies. */
    private static JSONObject comment(BackendServer.Store store, JSONObject reply) {
        List<JSONObject> answers = replies(store, reply.getIntValue("video_id"), reply.getIntValue("id"));
        JSONArray items = new JSONArray();
        for (JSONObject answer : answers.subList(0, Math.min(3, answers.size()))) {
            JSONObject item = new JSONObject();
            item.put("id", answer.getIntValue("id"));
            item.put("user_name", answer.getString("user_name"));
            item.put("content", answer.getString("content"));
            items.add(item);
        }
        JSONObject comment = new JSONObject();
        comment.put("id", reply.getIntValue("id"));
        comment.put("user_name", reply.getString("user_name"));
        comment.put("avatar", reply.getString("avatar"));
        comment.put("content", reply.getString("content"));
        comment.put("reply_num", String.valueOf(answers.size()));
        comment.put("items", items);
        return comment;
    }
}
