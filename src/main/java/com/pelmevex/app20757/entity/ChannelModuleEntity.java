/*
 * Holds one page of a channel's module content, split into top, head and feed lists of module
 * items, with paging cursors and an ExtBean of channel-level extras such as tabs, title, floating
 * button and share data. Callers read the lists through getters and can call hasModuleData to
 * learn whether any of the three lists has items before showing the page. ExtBean is serializable
 * on its own, while the outer class is not.
 */
package com.pelmevex.app20757.entity;

import com.pelmevex.app20757.entity.FloatBtnEntity;
import com.pelmevex.app20757.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {
    /**
     * Numeric paging cursor; cursors below holds a string form, and this class does not keep the
     * two in step.
     */
    private int cursor;
    private String cursors;
    private List<ModuleItemEntity> feed;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private ExtBean ext;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * Returns false only when top, head and feed are each null or empty; one item in any list
     * makes it true. For example, top empty, head null and feed with two items gives true.
     */
    public boolean hasModuleData() {
        if ((top == null || top.size() == 0) && (head == null || head.size() == 0) && (feed == null || feed.size() == 0)) {
            return false;
        } else {
            return true;
        }
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    /**
     * Implements Serializable while the outer class does not, so these extras can be serialized
     * without the module lists.
     */
    public static class ExtBean implements Serializable {
        private FloatBtnEntity float_btn; // 可以为空
        private List<ColumnEditEntity> tabs;
        private String title;
        private HomeColumnsEntity channel_tabs;
        /**
         * Starts at 1 rather than 0; a later setContent_type call replaces it.
         */
        private int content_type = 1;
        /**
         * tab_position, tab_align and tab_align_style are plain ints and stay 0 when not set.
         */
        private int tab_position;
        private int tab_align;
        private int tab_align_style;
        /**
         * share and share_model are separate fields of the same type; setting one leaves the other
         * unchanged.
         */
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        /**
         * share_title and share_url are kept as plain strings next to the share objects and are
         * not derived from them.
         */
        private String share_title;
        private String share_url;

        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
