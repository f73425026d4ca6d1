package com.pelmevex.app20757.entity.infoflowmodule;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** A special: a head (title, desc_content) and a foot (direct) around modules of its own. */
public class InfoFlowSpecialEntity {

    public String title;
    public String desc_content;
    public String direct;
    public List<ModuleItemEntity> items;

    public String getTitle() {
        return title;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public String getDirect() {
        return direct;
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }
}
