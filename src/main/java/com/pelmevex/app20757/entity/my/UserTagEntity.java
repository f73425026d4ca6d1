package com.pelmevex.app20757.entity.my;

import java.io.Serializable;
import java.util.List;

/** A user's tags: the groups of certifications that a profile shows. */
public class UserTagEntity implements Serializable {

    private List<GroupsBean> groups;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /** One group of certifications, shown under its name. */
    public static class GroupsBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
