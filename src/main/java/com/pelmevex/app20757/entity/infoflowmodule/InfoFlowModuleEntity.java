package com.pelmevex.app20757.entity.infoflowmodule;

import java.util.List;

/**
 * The data of a plain info-flow module as the server sends it: a title row (title, show_title,
 * desc_status, desc_content, direct) above a list of items, each with a title, a text (desc), an
 * image (icon) and a link (direct) that may need a login (need_login = 1).
 */
public class InfoFlowModuleEntity {

    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    public List<ItemEntity> items;

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public String getDirect() {
        return direct;
    }

    public List<ItemEntity> getItems() {
        return items;
    }

    public static class ItemEntity {
        public int id;
        public String title;
        public String desc;
        public String icon;
        public String direct;
        public int need_login;

        public static ItemEntity of(int id, String title, String desc, String icon, String direct, int needLogin) {
            ItemEntity item = new ItemEntity();
            item.id = id;
            item.title = title;
            item.desc = desc;
            item.icon = icon;
            item.direct = direct;
            item.need_login = needLogin;
            return item;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getDirect() {
            return direct;
        }

        public int getNeed_login() {
            return need_login;
        }
    }
}
