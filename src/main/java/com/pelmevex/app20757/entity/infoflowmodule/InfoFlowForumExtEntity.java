package com.pelmevex.app20757.entity.infoflowmodule;

import java.io.Serializable;

/** The forum of a forum plate page (ext.forum): its name, whether the user follows it, and whether its threads can be sorted. */
public class InfoFlowForumExtEntity implements Serializable {

    private String name;
    private int isfavor;
    private int is_sort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }
}
