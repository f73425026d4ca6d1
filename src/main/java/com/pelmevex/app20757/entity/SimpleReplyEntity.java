package com.pelmevex.app20757.entity;

/** A server answer without data: ret (0 = success) and text. */
public class SimpleReplyEntity {

    private int ret;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
