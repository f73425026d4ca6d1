package com.qianfanyun.base.entity.chat;

/** A keyword of a keyword-reply message: tapping it sends the keyword as text. */
public class KeyWordReplyEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
