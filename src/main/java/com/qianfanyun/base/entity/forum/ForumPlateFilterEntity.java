package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/** One order a forum's thread lists can be sorted by (ext.forum.sort): its name and key. */
public class ForumPlateFilterEntity implements Serializable {

    private String name;
    private int sort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
