package com.qianfanyun.skinlibrary.bean.config;

/** The skin configuration's root. */
public class Config {

    private Base_setting base_setting;

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }
}
