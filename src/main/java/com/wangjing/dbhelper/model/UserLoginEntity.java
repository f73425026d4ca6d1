package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** A saved login: the account's uid and name, and its password as kept (Base64). */
public class UserLoginEntity {

    private int uid;
    private String userName;
    private String userPassword;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /** The password in plain text, or null when none was kept. */
    public String getDecodeUserPassword() {
        return userPassword == null ? null : new String(Base64.decode(userPassword, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
