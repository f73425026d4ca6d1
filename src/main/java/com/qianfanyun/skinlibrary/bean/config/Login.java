package com.qianfanyun.skinlibrary.bean.config;

/** How the login screens look: style "1" is the plain one without a background picture. */
public class Login {

    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
