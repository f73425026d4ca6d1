package com.qianfanyun.skinlibrary.bean.config;

/** The centre of a module's bar: what it shows (2: a title) and the title with its colour. */
public class Center {

    public int center_option;
    public String title;
    public String title_color;

    public Center setCenter_option(int center_option) {
        this.center_option = center_option;
        return this;
    }

    public Center setTitle(String title) {
        this.title = title;
        return this;
    }

    public Center setTitle_color(String title_color) {
        this.title_color = title_color;
        return this;
    }

    Center copy() {
        return new Center().setCenter_option(center_option).setTitle(title).setTitle_color(title_color);
    }
}
