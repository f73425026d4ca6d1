package com.pelmevex.app20757.entity.common;

import java.io.Serializable;

/** A user as lists show them (authors, givers, rewarders). */
public class CommonUserEntity implements Serializable {

    private int user_id;
    private String username;
    private String avatar;
    private int is_followed;
    private String direct;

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

    public int getUid() {
        return user_id;
    }

    /** 1 followed by the reader, 0 not, -1 no follow button (the reader's own). */
    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    /** The link of the user's page. */
    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
