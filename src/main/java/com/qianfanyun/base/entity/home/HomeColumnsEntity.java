package com.qianfanyun.base.entity.home;

import java.io.Serializable;
import java.util.List;

/** The channel tabs of a home column page (ext.channel_tabs), and the home page's column tabs. */
public class HomeColumnsEntity implements Serializable {

    public List<Column> tabs;

    public List<Column> getTabs() {
        return tabs;
    }

    /** One column: its tab id, its name on the tab and its type (1 a module feed). */
    public static class Column implements Serializable {
        public int tab_id;
        public String name;
        public int type;

        public int getTab_id() {
            return tab_id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
