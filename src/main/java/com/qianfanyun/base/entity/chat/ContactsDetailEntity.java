/*
 * A plain uid and nickname pair with a getter and setter each; uid stays 0 and nickname null until
 * they are set.
 */
package com.qianfanyun.base.entity.chat;

/**
 * A user picked from the contacts.
 */
public class ContactsDetailEntity {
    private int uid;
    private String nickname;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
