/*
 * Holds one profile page's data as plain fields with getters and setters and no logic. The outer
 * object wraps a DataEntity. Its top and head lists carry ModuleItemEntity header modules, and its
 * ext carries an ExtItemEntity with the viewer-relation flags, the page's tabs, the owner, the
 * remark, the privacy settings and the share data. A reader walks getData(), then getExt() or
 * getTop()/getHead(), and must check each step for null. No field is initialised here, so each
 * object getter returns null until a setter fills it. None of these classes implements
 * Serializable.
 */
package com.qianfanyun.base.entity.my;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.PrivacyEntity;

import java.util.List;

/**
 * A profile page's answer (FollowApi.getUserInfo): the header modules (top, head) and the page's
 * own data (ext: relation, tabs, share).
 */
public class CompanyActivityEntity {
    /**
     * The whole payload; it is null until set, so callers of getData() must guard it before
     * reaching top, head or ext.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Both lists hold ModuleItemEntity values. A null list and an empty list are distinct states
     * here, and neither is ever replaced by an empty list.
     */
    public static class DataEntity {
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        /**
         * ext is independent of the module lists: it can be null while top and head are filled,
         * and the reverse.
         */
        private ExtItemEntity ext;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }
    }

    /**
     * The int flags default to 0 when unset, so a missing flag reads the same as an explicit 0;
     * the object fields default to null.
     */
    public static class ExtItemEntity {
        /**
         * in_her_blacklist and in_blacklist are two separate flags, and setting one leaves the
         * other unchanged. Neither is derived from the other, so both must be read.
         */
        private int in_her_blacklist;
        private int in_blacklist;
        private List<TabsBean> tabs;
        /**
         * is_follow and is_be_followed are likewise stored apart, and no getter combines them. Any
         * combined relation has to be worked out by the caller from both values.
         */
        private int is_follow;
        private int is_be_followed;
        private int is_service_account;
        private int is_user;
        private int is_join_meet;
        private int is_logoff;
        /**
         * user and remark_name are separate: the remark is not written into user's username, so
         * display code picks between the two itself.
         */
        private UserInfo user;
        private String remark_name;
        /**
         * The setter stores the PrivacyEntity reference it is given and does not copy it, so later
         * changes to that object show through the getter.
         */
        private PrivacyEntity home_page_privacy;
        private ShareBean share;

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        /**
         * Owner of the page as carried in ext. user_id is an int while hx_id is a String, so the
         * two ids are not interchangeable.
         */
        public static class UserInfo {
            private int user_id;
            private String hx_id;
            private String username;
            private String avatar;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /** A tab of the page: type 1 posts, 2 album, 3 data, 4 and 5 other post lists, 6 a web page (url). */
        public static class TabsBean {
            /**
             * type is not checked against the listed values; any int is stored, and an unset type
             * reads 0, which is none of them.
             */
            private int type;
            private String name;
            /**
             * url matters for the web page tab; for other types it may stay null, and nothing here
             * enforces either way.
             */
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * All five share fields are Strings with no defaults, so each may be null when the share
         * is only partly filled.
         */
        public static class ShareBean {
            private String title;
            private String content;
            private String url;
            private String pic;
            /**
             * direct is kept as a String like the others, and nothing here parses or validates it.
             */
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }
    }
}
