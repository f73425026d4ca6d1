/*
 * Models one ranking row as two plain beans: the row holds the place, the ranked figure and the
 * tags, and points at a nested User for who holds that place. Nothing is computed here; values
 * pass through the setters unchanged.
 */
package com.pelmevex.app20757.entity.forum;

import java.util.List;

/** One row of a ranking (RankAdapter): the place, the user, the figure ranked and the user's tags. */
public class RankDetailEntity {
    /**
     * floor is the row's place in the ranking, kept as an int.
     */
    private int floor;
    /**
     * amount is a String, so it is shown exactly as sent; sorting or summing rows by it needs
     * parsing first.
     */
    private String amount;
    private List<String> tags;
    private User user;

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /** The ranked user; uid 0 is a user without a home page. */
    public static class User {
        private int uid;
        private String username;
        private String avatar;
        /**
         * is_vip is an int flag, not a boolean, and reads 0 when never set.
         */
        private int is_vip;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
