/*
 * Holds the group-chat module's heading and its list of groups, each a plain gid, name, cover and
 * desc. Nothing is validated or initialised, so list can be null as well as empty.
 */
package com.qianfanyun.base.entity.my;

import java.util.List;

/** The profile's group-chat module (type 137): the groups the page's owner runs. */
public class CompanyGroupChatItemEntity {
    private String title;
    /**
     * list keeps the order it was given in, with no sorting or de-duplication by gid.
     */
    private List<GroupEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GroupEntity> getList() {
        return list;
    }

    public void setList(List<GroupEntity> list) {
        this.list = list;
    }

    /**
     * gid is an int and reads 0 when unset; name, cover and desc read null.
     */
    public static class GroupEntity {
        private int gid;
        private String name;
        private String cover;
        private String desc;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
