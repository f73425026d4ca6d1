/*
 * Plain data holder for one classified item, with a getter and setter for each field; it and its
 * nested Category both implement Serializable, so a Category set on an item is written out along
 * with it.
 */
package com.pelmevex.app20757.classify.entity;

import java.io.Serializable;

/** A classified item in a list: its fields, category, state and link. */
public class ClassifyItemEntity implements Serializable {

    /**
     * Zero until set, since int fields default to 0.
     */
    private int info_id;
    private VarInListEntity varInList;
    private Category category;
    /**
     * Typed as Object, so callers must check and cast whatever value is stored before using it.
     */
    private Object redpackage;
    /**
     * Like clicked, false until a setter changes it.
     */
    private boolean top_effective;
    /**
     * Kept as an int rather than a boolean, so any value other than 1 passes through unchanged.
     */
    private int done;
    private boolean clicked;
    private String link;
    private String direct;
    private String operate_time;

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public VarInListEntity getVarInList() {
        return varInList;
    }

    public void setVarInList(VarInListEntity varInList) {
        this.varInList = varInList;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /** The red packet the item carries, or null. */
    public Object getRedpackage() {
        return redpackage;
    }

    public void setRedpackage(Object redpackage) {
        this.redpackage = redpackage;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    /** 1 once the item is done (sold, filled). */
    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    /**
     * Holds only the category's name; it must stay Serializable, or writing an item that carries
     * one would fail.
     */
    public static class Category implements Serializable {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
