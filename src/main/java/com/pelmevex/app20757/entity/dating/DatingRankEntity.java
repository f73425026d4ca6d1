package com.pelmevex.app20757.entity.dating;

import com.pelmevex.app20757.entity.UserSend;

import java.util.List;

/**
 * One row of a dating list: a user with a rank and a value (the gifts' worth on the charm and
 * popularity lists), or a gift record (gift name and count) on the gift lists.
 */
public class DatingRankEntity {
    private int user_id;
    private String username;
    private String avatar;
    private int rank;
    private int value;
    private String gift_name;
    private int gift_num;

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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    /** A popularity list: its rows and the signed-in user's own place (null when not signed in). */
    public static class PopularityData {
        private List<DatingRankEntity> list;
        private UserSend user_send;

        public List<DatingRankEntity> getList() {
            return list;
        }

        public void setList(List<DatingRankEntity> list) {
            this.list = list;
        }

        public UserSend getUser_send() {
            return user_send;
        }

        public void setUser_send(UserSend user_send) {
            this.user_send = user_send;
        }
    }
}
