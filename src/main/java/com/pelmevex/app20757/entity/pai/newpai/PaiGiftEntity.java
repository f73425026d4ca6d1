/*
 * Holds an int format, a text string, an int count and a list of users, exposed through direct
 * getters and setters with no null handling or copying.
 */
package com.pelmevex.app20757.entity.pai.newpai;

import com.pelmevex.app20757.entity.common.CommonUserEntity;

import java.util.List;

public class PaiGiftEntity {
    public int format;
    public String gift_beg_txt;
    /**
     * Stored separately from users, so gift_num need not equal users.size().
     */
    public int gift_num;
    public List<CommonUserEntity> users;

    public int getFormat() {
        return format;
    }

    public String getGift_beg_txt() {
        return gift_beg_txt;
    }

    public int getGift_num() {
        return gift_num;
    }

    /**
     * Returns the stored list itself; it may be null.
     */
    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGift_beg_txt(String gift_beg_txt) {
        this.gift_beg_txt = gift_beg_txt;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }
}
