/*
 * Holds one dating card's data. The String fields start as "" and the three badge flags as 0, so a
 * card built from a reply missing those keys reads empty text and 0 flags instead of null. user_id
 * has no initializer and reads 0 when never set.
 */
package com.pelmevex.app20757.entity.home;

/**
 * One dating card: the user, the age/height/job line and the badges (member, popular, online).
 */
public class DatingHomeHeaderEntity {
    private int user_id;
    /**
     * The "" defaults hold only until a setter runs; setUsername(null) and the like replace them
     * with null.
     */
    private String username = "";
    private String avatar = "";
    private String age = "";
    private String height = "";
    private String job = "";
    /**
     * The flags are boxed Integer, so compare them with equals or unbox them; unboxing a null
     * stored through a setter throws NullPointerException.
     */
    private Integer is_vip = 0;
    private Integer hot_tag = 0;
    private Integer is_online = 0;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /** 1: a member. */
    public Integer is_vip() {
        return is_vip;
    }

    /**
     * getIs_vip returns the same field as is_vip() above, and getIs_online likewise matches
     * is_online(), so both call styles read one value.
     */
    public Integer getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    /** 1: a popular man, 2: a popular woman. */
    public Integer getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(Integer hot_tag) {
        this.hot_tag = hot_tag;
    }

    /** 1: online now. */
    public Integer is_online() {
        return is_online;
    }

    public Integer getIs_online() {
        return is_online;
    }

    public void setIs_online(Integer is_online) {
        this.is_online = is_online;
    }
}
