package com.qianfanyun.skinlibrary.bean.config;

/** The skin configuration's base settings. */
public class Base_setting {

    private Login login;

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
