/*
 * Maps the reply that the older forum page reads into nested Serializable beans. The outer object
 * carries ret and text, and data holds one ForumThreadEntity that groups the forum with two user
 * lists. The classes are plain getters and setters with no logic, so a field whose setter is never
 * called keeps its Java default, 0 or null. Every nested class is static and Serializable, so the
 * whole tree serializes from the outer object down.
 */
package com.pelmevex.app20757.entity.forum;

import java.io.Serializable;
import java.util.List;

/** A forum's header as the older forum page reads it: ret, and data with the forum, its masters and its active users. */
public class ForumResultEntity implements Serializable {

    /**
     * ret is stored as sent; nothing here checks it, so readers must test it before trusting data.
     */
    private int ret;
    private String text;
    /**
     * data has no initializer and stays null when the reply had no data object, so reach forum,
     * master and activeuser only after a null check.
     */
    private ForumThreadEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ForumThreadEntity getData() {
        return data;
    }

    public void setData(ForumThreadEntity data) {
        this.data = data;
    }

    /**
     * Groups the forum with its masters and active users; each list keeps the order it was set in
     * and stays null, not empty, until setMaster or setActiveuser runs.
     */
    public static class ForumThreadEntity implements Serializable {

        private ForumEntity forum;
        private List<MasterEntity> master;
        private List<ActiveuserEntity> activeuser;

        public ForumEntity getForum() {
            return forum;
        }

        public void setForum(ForumEntity forum) {
            this.forum = forum;
        }

        public List<MasterEntity> getMaster() {
            return master;
        }

        public void setMaster(List<MasterEntity> master) {
            this.master = master;
        }

        public List<ActiveuserEntity> getActiveuser() {
            return activeuser;
        }

        public void setActiveuser(List<ActiveuserEntity> activeuser) {
            this.activeuser = activeuser;
        }

        /** The forum: its id, name and description. */
        public static class ForumEntity implements Serializable {
            /**
             * fid reads 0 when no id was set, since it is a primitive int.
             */
            private int fid;
            private String name;
            private String description;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /** A user who looks after the forum. */
        public static class MasterEntity implements Serializable {
            /**
             * MasterEntity and ActiveuserEntity hold the same two fields, uid and username, but
             * are separate types, so a list of one cannot be assigned to the other.
             */
            private int uid;
            private String username;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /** A user who posts in the forum often. */
        public static class ActiveuserEntity implements Serializable {
            private int uid;
            private String username;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
