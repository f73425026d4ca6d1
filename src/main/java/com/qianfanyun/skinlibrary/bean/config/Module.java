package com.qianfanyun.skinlibrary.bean.config;

/**
 * A page's module of the skin config (a channel's tab), named by its tag and found by its type:
 * its tab name, its bar (colours, the left, centre and right parts, the status bar's icon colour)
 * and how its list is shown.
 */
public class Module implements Cloneable {

    public String tag;
    public String type;
    public String tab_name;
    public String[] bar_color;
    public Left left;
    public Center center;
    /** The bar's right-hand buttons. */
    public Object right;
    /** "black": dark status-bar icons on a light bar. */
    public String statusbar_icon_color;
    public int info_list_type;

    public String getTag() {
        return tag;
    }

    /** A copy whose bar parts can be changed without changing this module. */
    @Override
    public Module clone() {
        try {
            Module copy = (Module) super.clone();
            copy.left = left == null ? null : left.copy();
            copy.center = center == null ? null : center.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
