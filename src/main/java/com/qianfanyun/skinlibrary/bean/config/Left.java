package com.qianfanyun.skinlibrary.bean.config;

/** The left part of a module's bar: what it shows (100: a back button) and the back arrow's colour. */
public class Left {

    public int left_option;
    public String back_color;

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }

    Left copy() {
        Left copy = new Left();
        copy.left_option = left_option;
        copy.back_color = back_color;
        return copy;
    }
}
