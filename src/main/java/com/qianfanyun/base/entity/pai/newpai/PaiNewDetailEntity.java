/*
 * A post's detail data held as a mutable, serializable bean with no logic: each field has a getter
 * and setter that read or write it directly, with no checks, so null strings or lists and any int
 * value pass straight through. Serializing an instance also serializes author, attaches,
 * gdtAdEntity, location and tags, so their classes must be Serializable as well; Location and
 * TopicEntity.DataEntity are. Field names keep snake_case, and the accessors keep the same
 * spelling.
 */
package com.qianfanyun.base.entity.pai.newpai;
import com.pelmevex.app20757.entity.GdtAdEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import com.pelmevex.app20757.entity.common.CommonUserEntity;

import java.io.Serializable;
import java.util.List;

/** A post as the video detail pages show it: its author, text, counts, rewards and the reader's like. */
public class PaiNewDetailEntity implements Serializable {

    /**
     * Fields never set keep Java's defaults: 0 for every int, false for expand, and null for the
     * strings, lists and nested objects. A getter cannot tell "sent as zero" from "never set".
     */
    private int target_id;
    private int target_type;
    private int forum_id;
    private CommonUserEntity author;
    private String content;
    private int from;
    private String ip_location;
    private int has_package;
    private int is_liked;
    private int like_num;
    private int reply_num;
    private String reply_url;
    private int reply_anonymous_type;
    private int reward_mode;
    private String reward_str;
    /**
     * Stored by reference: setReward_list keeps the caller's list itself, so later changes to that
     * list show through getReward_list.
     */
    private List<CommonUserEntity> reward_list;
    /**
     * The only boolean field; it starts false and changes only through setExpand.
     */
    private boolean expand;
    /** The page's kind: 127 a video post, 501 an ad. */
    private int type;
    /**
     * Null until setAttaches is called, which is different from an empty list. The same holds for
     * reward_list and tags.
     */
    private List<CommonAttachEntity> attaches;
    private GdtAdEntity gdtAdEntity;
    /**
     * Null when no location was set, so code reading it must check before calling its getters.
     */
    private Location location;
    /**
     * Each tag is a TopicEntity.DataEntity carrying an id, a name and a direct link.
     */
    private List<TopicEntity.DataEntity> tags;

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getForum_id() {
        return forum_id;
    }

    public void setForum_id(int forum_id) {
        this.forum_id = forum_id;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public int getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(int reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    /** Where the post was made: the place's name and coordinates. */
    public static class Location implements Serializable {
        private String string;
        /**
         * lat and lng are doubles that default to 0.0. A Location whose coordinates were never set
         * therefore reads as the point 0,0, not as missing.
         */
        private double lat;
        private double lng;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
