/*
 * Root object that fastjson fills from skin_config.json, holding three sections as plain
 * properties. A section stays null when the JSON lacks it, so callers such as getModuleByType
 * check the module list for null before scanning it.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.util.List;

/** The skin configuration's root. */
public class Config {

    private Base_setting base_setting;
    private List<Module> modules;
    private Other_setting other_setting;

    public Other_setting getOther_setting() {
        return other_setting;
    }

    public void setOther_setting(Other_setting other_setting) {
        this.other_setting = other_setting;
    }

    public Base_setting getBase_setting() {
        return base_setting;
    }

    public void setBase_setting(Base_setting base_setting) {
        this.base_setting = base_setting;
    }

    /** The pages' modules. */
    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
