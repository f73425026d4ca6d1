package com.pelmevex.app20757.entity;

/** The signed-in user's own place on a popularity list: rank, avatar and name. */
public class UserSend {
    private String rank;
    private String avatar;
    private String username;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
