package com.qianfanyun.skinlibrary.bean.config;

/** The skin configuration's base settings. */
public class Base_setting {

    private Login login;
    /** The logo under a start ad that does not fill the screen ("" for none). */
    private String app_start_ad_logo_bottom;

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }
}
