package com.pelmevex.app20757.entity.infoflowmodule;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The banner module's data: type 1, 4 and 5 show the large banner, 2 and 3 the small one; each
 * item is one ad (advert_show > 0 shows the "ad" tag and its close button).
 */
public class InfoFlowViewPagerAdEntity {

    public int type;
    public List<Item> items;

    public int getType() {
        return type;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        public int id;
        public String title;
        public String image;
        public String direct;
        public int need_login;
        public int advert_show;
        /** Set once the item's show is reported. */
        @JSONField(serialize = false, deserialize = false)
        public boolean hasPv;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getDirect() {
            return direct;
        }

        public int getNeed_login() {
            return need_login;
        }

        public int getAdvert_show() {
            return advert_show;
        }
    }
}
