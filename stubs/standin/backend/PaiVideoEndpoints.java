/*
 * Stand-in backend, short videos: the video posts and ad pages of pai-video-seed.json in their
 * order, paged after a cursor (the last post's id) and starting with the post that was tapped;
 * likes (each user's, with the experience a first like of a post earns), comments and their likes;
 * and the local circle's feed (the seed's modules of feed "pai:custom", paged like the home feeds).
 * The reader's like and follow states are worked out from the "likes" and "follows" tables.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PaiVideoEndpoints implements BackendServer.Area {

    private static final int PAGE_SIZE = 4;

    private BackendServer.Store store;

    @Override
    public void register(BackendServer server) {
        store = server.store();
        store.seed("pai-video-seed.json");
        server.on("pai/video-list", r -> {
            List<JSONObject> order = new ArrayList<>();
            JSONObject first = store.find("videos", "target_id", r.string("first_target_id"));
            if (first != null) {
                order.add(first);
            }
            for (Object row : store.table("videos")) {
                if (row != first) {
                    order.add((JSONObject) row);
                }
            }
            int from = 0;
            String cursor = r.string("cursor");
            for (int i = 0; cursor != null && !"0".equals(cursor) && i < order.size(); i++) {
                if (cursor.equals(order.get(i).getString("target_id"))) {
                    from = i + 1;
                }
            }
            int uid = uid(r);
            JSONArray page = new JSONArray();
            for (JSONObject video : order.subList(from, Math.min(from + PAGE_SIZE, order.size()))) {
                JSONObject item = video.clone();
                item.put("is_liked", like(uid, video.getIntValue("target_id")) == null ? 0 : 1);
                JSONObject author = item.getJSONObject("author");
                if (author != null) {
                    author = author.clone();
                    int authorId = author.getIntValue("user_id");
                    author.put("is_followed", authorId == uid ? -1 : followed(uid, authorId) ? 1 : 0);
                    item.put("author", author);
                }
                page.add(item);
            }
            return BackendServer.ok(page);
        });
        server.on("pai/custom-feed", r -> {
            int start = r.integer("page", 1) <= 1 ? 0 : r.integer("cursor", 0);
            return BackendServer.ok(ModuleEndpoints.page(store, "pai:custom", start));
        });
        server.on("forum/thumbs-up", r -> {
            int uid = uid(r);
            if (uid == 0) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject video = store.find("videos", "target_id", r.string("tid"));
            if (video == null) {
                return BackendServer.fail(1, "帖子不存在");
            }
            int tid = video.getIntValue("target_id");
            JSONObject like = like(uid, tid);
            int experience = 0;
            if (r.integer("is_like", 1) == 1 && like == null) {
                like = new JSONObject();
                like.put("user_id", uid);
                like.put("tid", tid);
                store.table("likes").add(like);
                video.put("like_num", video.getIntValue("like_num") + 1);
                if (find("liked_ever", uid, tid) == null) {
                    store.table("liked_ever").add(like.clone());
                    experience = store.table("like_experience").getJSONObject(0).getIntValue("experience");
                }
            } else if (r.integer("is_like", 1) == 0 && like != null) {
                store.table("likes").remove(like);
                video.put("like_num", Math.max(0, video.getIntValue("like_num") - 1));
            }
            JSONObject data = new JSONObject();
            data.put("like_num", video.getIntValue("like_num"));
            data.put("is_liked", like(uid, tid) == null ? 0 : 1);
            data.put("experience", experience);
            return BackendServer.ok(data);
        });
        server.on("comment/like", r -> {
            if (uid(r) == 0) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject like = new JSONObject();
            like.put("user_id", uid(r));
            like.put("id", r.integer("id", 0));
            like.put("is_reply", r.integer("is_reply", 0));
            store.table("comment_likes").add(like);
            return BackendServer.ok(null);
        });
        server.on("comment/reply", r -> {
            JSONObject user = store.find("users", "user_id", uid(r));
            if (user == null) {
                return BackendServer.fail(1001, "请先登录");
            }
            JSONObject video = store.find("videos", "target_id", r.string("tid"));
            String content = r.string("content");
            if (video == null || content == null || content.trim().isEmpty()) {
                return BackendServer.fail(1, "评论内容不能为空");
            }
            JSONObject comment = new JSONObject();
            comment.put("id", store.nextId("comments", "id"));
            comment.put("tid", video.getIntValue("target_id"));
            comment.put("reply_id", r.integer("reply_id", 0));
            comment.put("user_name", user.getString("username"));
            comment.put("avatar", user.getString("avatar"));
            comment.put("content", content.trim());
            store.table("comments").add(comment);
            video.put("reply_num", video.getIntValue("reply_num") + 1);
            JSONObject reply = new JSONObject();
            reply.put("data", comment);
            JSONObject data = new JSONObject();
            data.put("id", comment.getIntValue("id"));
            data.put("reply", reply);
            data.put("reply_num", String.valueOf(video.getIntValue("reply_num")));
            return BackendServer.ok(data);
        });
        server.on("comment/list", r -> {
            int tid = r.integer("tid", 0);
            JSONArray all = new JSONArray();
            for (Object row : store.table("comments")) {
                if (((JSONObject) row).getIntValue("tid") == tid) {
                    all.add(0, row);
                }
            }
            int from = (Math.max(r.integer("page", 1), 1) - 1) * 10;
            return BackendServer.ok(new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size()))));
        });
    }

    /** The signed-in caller's user id, or 0. */
    private int uid(BackendServer.Request r) {
        JSONObject session = store.find("sessions", "token", r.token());
        return session == null ? 0 : session.getIntValue("user_id");
    }

    private JSONObject like(int uid, int tid) {
        return find("likes", uid, tid);
    }

    private JSONObject find(String table, int uid, int tid) {
        for (Object row : store.table(table)) {
            JSONObject like = (JSONObject) row;
            if (like.getIntValue("user_id") == uid && like.getIntValue("tid") == tid) {
                return like;
            }
        }
        return null;
    }

    private boolean followed(int uid, int authorId) {
        for (Object row : store.table("follows")) {
            JSONObject follow = (JSONObject) row;
            if (follow.getIntValue("from_uid") == uid && follow.getIntValue("to_uid") == authorId) {
                return true;
            }
        }
        return false;
    }
}
