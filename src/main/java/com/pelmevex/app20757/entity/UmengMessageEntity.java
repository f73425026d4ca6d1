/*
 * Holds the counts, avatar and type read from a push payload as plain fields with getters and
 * setters. Unset ints read as 0 and the avatar as null.
 */
package com.pelmevex.app20757.entity;

/**
 * Umeng payload
 */

public class UmengMessageEntity {

    public int follower_num;
    public int post_num;
    public String side_avatar;
    public int side_num;
    public int type;

    public int getFollower_num() {
        return follower_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public String getSide_avatar() {
        // No fallback, so a payload without an avatar yields null.
        return side_avatar;
    }

    public void setSide_avatar(String side_avatar) {
        this.side_avatar = side_avatar;
    }

    public int getSide_num() {
        return side_num;
    }

    public void setSide_num(int side_num) {
        this.side_num = side_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
