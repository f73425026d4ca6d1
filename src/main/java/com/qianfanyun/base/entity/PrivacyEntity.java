package com.qianfanyun.base.entity;

/** Who may see a profile's lists: user_list_who (who) and user_list_how_long (how far back); -1 when unset. */
public class PrivacyEntity {
    private int user_list_who;
    private int user_list_how_long;

    public int getUser_list_who() {
        return user_list_who;
    }

    public void setUser_list_who(int user_list_who) {
        this.user_list_who = user_list_who;
    }

    public int getUser_list_how_long() {
        return user_list_how_long;
    }

    public void setUser_list_how_long(int user_list_how_long) {
        this.user_list_how_long = user_list_how_long;
    }
}
