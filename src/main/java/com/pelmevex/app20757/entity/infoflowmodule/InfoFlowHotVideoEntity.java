package com.pelmevex.app20757.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/** The hot-video module's data: its title row and videos (cover, text, likes, link). */
public class InfoFlowHotVideoEntity {

    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String direct;
    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        public int sid;
        public String content;
        public String cover;
        public int like_num;
        public String direct;
    }
}
