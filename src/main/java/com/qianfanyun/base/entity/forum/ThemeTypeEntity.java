/*
 * A Serializable wrapper around one list of TypesBean entries from the database helper library;
 * the list stays null until setTypes is called.
 */
package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

/**
 * The theme types of a forum.
 */
public class ThemeTypeEntity implements Serializable {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
