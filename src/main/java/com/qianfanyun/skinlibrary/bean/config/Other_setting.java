/*
 * Wraps the global icon section, which stays null when the JSON omits it.
 */
package com.qianfanyun.skinlibrary.bean.config;

/** The skin's other settings. */
public class Other_setting {
    private Global_icon global_icon;

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }
}
