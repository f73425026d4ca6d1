package com.wangjing.dbhelper.model;

/** A column (tab) of the home page that the user can edit: its id, name, and whether it is one of the user's own. */
public class ColumnEditEntity {
    private int col_id;
    private String col_name;
    private boolean is_mine;

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public boolean isIs_mine() {
        return is_mine;
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    @Override
    public String toString() {
        return "ColumnEditEntity{col_id=" + col_id + ", col_name='" + col_name + "', is_mine=" + is_mine + "}";
    }
}
