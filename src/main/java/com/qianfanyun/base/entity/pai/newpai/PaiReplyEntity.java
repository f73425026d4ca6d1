/*
 * A comment is a tree node: items holds more PaiReplyEntity objects, so each reply can carry its
 * own replies to any depth. The class is a serializable bean with no logic.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.List;

/** A comment under a post, with the count of its replies and the first replies themselves. */
public class PaiReplyEntity implements Serializable {

    private int id;
    /**
     * Held as a String, not an int, and never computed from items, so it can differ from
     * items.size().
     */
    private String reply_num;
    /**
     * Null until set. Because it is serializable, the whole nested reply tree is serialized with
     * its root.
     */
    private List<PaiReplyEntity> items;
    private String user_name;
    private String avatar;
    private String content;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }
}
