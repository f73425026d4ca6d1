package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/** The server's answer to a like: the post's like count now, the reader's like state and the experience it earned. */
public class ThumbsUpEntity implements Serializable {
    private int like_num;
    private int is_liked;
    private int experience;

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }
}
