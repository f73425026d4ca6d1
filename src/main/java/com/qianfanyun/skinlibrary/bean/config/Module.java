package com.qianfanyun.skinlibrary.bean.config;

/** A page's module of the skin config (a channel's tab), named by its tag. */
public class Module {

    public String tag;

    public String getTag() {
        return tag;
    }
}
