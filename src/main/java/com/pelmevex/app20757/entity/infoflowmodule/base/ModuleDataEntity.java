/*
 * Holds a ret int, a text string and a DataEntity, which carries a cursor int and a cursors
 * string, a nullable ChatGroup, four ModuleItemEntity lists and an ExtEntity of extra values.
 * ExtEntity gathers many independent ints, strings and entity references, and nests Tabs, InfoBean
 * with its CoversBean list, and TopicEntity. Each getter and setter only reads or writes one
 * public field. hasModuleData is the only method that computes anything, and tabs is the only
 * instance field with a starting value. All nested classes are static and implement Serializable,
 * so each can be created without an outer instance.
 */
package com.pelmevex.app20757.entity.infoflowmodule.base;

import com.pelmevex.app20757.classify.entity.ClassifyCountExt;
import com.pelmevex.app20757.entity.FloatBtnEntity;
import com.pelmevex.app20757.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app20757.entity.forum.ForumTabEntity;
import com.pelmevex.app20757.entity.infoflowmodule.CollectIdExt;
import com.pelmevex.app20757.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared on this class, so Java serialization computes one from its
 * shape; adding, removing or renaming members changes it and makes instances serialized earlier
 * unreadable.
 */
public class ModuleDataEntity implements Serializable
{

    /**
     * Null until set; it holds the module lists and ExtEntity, while ret and text sit beside it as
     * a plain int and string with no check on either.
     */
    public DataEntity data;
    public int        ret;
    public String     text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Serializing a DataEntity also writes every non-null object it reaches, so each referenced
     * object, including whatever List implementations were set, must be Serializable at runtime or
     * writeObject throws NotSerializableException.
     */
    public static class DataEntity implements Serializable
    {
        /**
         * Fixed so the serialized form stays stable across compatible edits; changing it makes
         * previously serialized DataEntity objects fail to load with InvalidClassException.
         */
        public static final long serialVersionUID = -9065932743664955658L;

        /**
         * These are two separate fields: cursor is an int and cursors a string, each with its own
         * accessors, so setting one leaves the other unchanged.
         */
        public int cursor;
        public String cursors;
        /**
         * Null until set; it plays no part in the hasModuleData check.
         */
        public ChatGroup chat_group;
        /**
         * Each of the four module lists is null until set; setters store the given reference and
         * getters return it, so no defensive copies are made.
         */
        public List<ModuleItemEntity> head;
        public List<ModuleItemEntity> feed;
        public List<ModuleItemEntity> foot;
        public List<ModuleItemEntity> top;
        /**
         * Null until set, so code reading extra values must check ext before calling its getters.
         */
        public ExtEntity ext;

        public ChatGroup getChat_group() {
            return chat_group;
        }

        public void setChat_group(ChatGroup chat_group) {
            this.chat_group = chat_group;
        }

        public int getCursor() {
            return cursor;
        }

        /** The cursor of the next page, as the server sends it. */
        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /** Whether the page holds any module (top, head or feed). */
        public boolean hasModuleData() {
            // A null list counts as empty, and foot is left out, so a page whose only modules sit
            // in foot returns false. Example: top null, head empty and feed with 2 items gives
            // true.
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public ExtEntity getExt() {
            return ext;
        }

        /**
         * Stores only the int cursor; the string field cursors is set separately through
         * setCursors.
         */
        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public void setFoot(List<ModuleItemEntity> foot) {
            this.foot = foot;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        /**
         * Holds many extra values in one flat class, and nothing here checks which are filled, so
         * any may be unset: objects and strings null, ints 0, search false.
         */
        public static class ExtEntity implements Serializable
        {
            /**
             * Fixed like DataEntity's, so adding a field keeps old serialized ExtEntity objects
             * readable, while changing this number breaks them.
             */
            public static final long serialVersionUID = -4897505797969177575L;

            /**
             * A boolean, so it reads false until set; its getter uses the JavaBeans is-prefix,
             * isSearch.
             */
            public boolean                                          search;
            public String                                           home_title;
            public InfoBean                                         info;
            /**
             * The only instance field with a starting value, an empty ArrayList, so getTabs
             * returns non-null unless setTabs(null) is called or the field is assigned null
             * directly.
             */
            public ArrayList<Tabs>                                  tabs            = new ArrayList<>();
            public InfoFlowForumExtEntity                           forum;
            public HomeColumnForumExt                               forumInfo;
            public int                                              type;
            /**
             * tabid and tab_id are two separate ints with separate accessors; writing one does not
             * update the other.
             */
            public int                                              tabid;
            /**
             * Declared as CollectIdExt rather than an int, unlike last_post_id and last_side_id.
             */
            public CollectIdExt last_id;
            /**
             * Separate from ModuleDataEntity.text; nothing keeps the two in sync.
             */
            public String                                           text;
            public String                                           last_year;
            public int                                              last_side_id;
            public int                                              weather;
            public String                                           link;
            public int                                              tab_id;
            public int                                              new_post;
            /**
             * A camel-case name among snake-case ones; its accessors are getLastStatus and
             * setLastStatus.
             */
            public int                                              lastStatus;
            public int                                              new_refresh_num;
            public int                                              reply_num;
            /**
             * last_post_id and new_post_id are independent ints; nothing here keeps them in order.
             */
            public int                                              last_post_id;
            public int                                              new_post_id;
            /**
             * Null until set, unlike tabs, which starts as an empty list; the two lists hold
             * different element types.
             */
            public List<ForumTabEntity>                             tab_info;
            /**
             * Null until set; getTopic returns the same TopicEntity object, so changes to it show
             * in this ExtEntity.
             */
            public TopicEntity topic;
            public ClassifyCountExt classifyCount;
            /**
             * float_btn, classifyCount, share, forum and forumInfo each reference a separate
             * entity type and are null until set. When non-null they are serialized with
             * ExtEntity, so their classes must be Serializable then.
             */
            public FloatBtnEntity                                   float_btn;
            public ForumPlateShareEntity                            share;
            public int                                              content_type;
            public String                                           reward_txt;
            /** The tag's name, on a tag's page. */
            public String                                           tag_name;
            /** The hot comments, on a video's detail page. */
            public List<ModuleItemEntity>                           hot_reply;

            /**
             * hot_reply and tag_name have getters but no setters, so code can set them only
             * through the public field or reflection.
             */
            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public String getTag_name() {
                return tag_name;
            }

            public FloatBtnEntity getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(FloatBtnEntity float_btn) {
                this.float_btn = float_btn;
            }

            /**
             * content_type and type are separate ints; neither accessor reads the other.
             */
            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public ClassifyCountExt getClassifyCount() {
                return classifyCount;
            }

            public void setClassifyCount(ClassifyCountExt classifyCount) {
                this.classifyCount = classifyCount;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public String getReward_txt() {
                return reward_txt;
            }

            public void setReward_txt(String reward_txt) {
                this.reward_txt = reward_txt;
            }

            public List<ForumTabEntity> getTab_info() {
                return tab_info;
            }

            public void setTab_info(List<ForumTabEntity> tab_info) {
                this.tab_info = tab_info;
            }

            public boolean isSearch() {
                return search;
            }

            public void setSearch(boolean search) {
                this.search = search;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public int getNew_post_id() {
                return new_post_id;
            }

            public void setNew_post_id(int new_post_id) {
                this.new_post_id = new_post_id;
            }

            public String getHome_title() {
                return home_title;
            }

            public void setHome_title(String home_title) {
                this.home_title = home_title;
            }

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public int getLastStatus() {
                return lastStatus;
            }

            public void setLastStatus(int lastStatus) {
                this.lastStatus = lastStatus;
            }

            public int getLast_post_id() {
                return last_post_id;
            }

            public void setLast_post_id(int last_post_id) {
                this.last_post_id = last_post_id;
            }

            public int getNew_refresh_num() {
                return new_refresh_num;
            }

            public void setNew_refresh_num(int new_refresh_num) {
                this.new_refresh_num = new_refresh_num;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public int getWeather() {
                return weather;
            }

            public void setWeather(int weather) {
                this.weather = weather;
            }

            public int getLast_side_id() {
                return last_side_id;
            }

            public void setLast_side_id(int last_side_id) {
                this.last_side_id = last_side_id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public CollectIdExt getLast_id() {
                return last_id;
            }

            public void setLast_id(CollectIdExt last_id) {
                this.last_id = last_id;
            }

            public String getLast_year() {
                return last_year;
            }

            public void setLast_year(String last_year) {
                this.last_year = last_year;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public int getNew_post() {
                return new_post;
            }

            public void setNew_post(int new_post) {
                this.new_post = new_post;
            }

            /**
             * Returns the list object itself, so adding tabs through it changes this ExtEntity;
             * after setTabs(null) it returns null.
             */
            public ArrayList<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(ArrayList<Tabs> tabs) {
                this.tabs = tabs;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            /**
             * Static nested and Serializable, with its own fixed serialVersionUID, so the
             * ArrayList of Tabs in tabs can be serialized along with ExtEntity.
             */
            public static class Tabs implements Serializable
            {
                public static final long serialVersionUID = -8198200939492294834L;
                /**
                 * Belongs to each Tabs entry and is separate from ExtEntity.tab_id and tabid.
                 */
                public int    tab_id;
                public String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }

            /**
             * Serializable but with no declared serialVersionUID, so the computed one changes
             * whenever its members change; the same holds for CoversBean and TopicEntity.
             */
            public static class InfoBean implements Serializable
            {

                public String           desc;
                public int              sid;
                public String           name;
                public int              status;
                /**
                 * Null until set; serializing an InfoBean also serializes this list and each
                 * CoversBean in it.
                 */
                public List<CoversBean> covers;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getSid() {
                    return sid;
                }

                public void setSid(int sid) {
                    this.sid = sid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<CoversBean> getCovers() {
                    return covers;
                }

                public void setCovers(List<CoversBean> covers) {
                    this.covers = covers;
                }

                /**
                 * Holds only a url string and int width and height, with no check that the sizes
                 * are positive.
                 */
                public static class CoversBean implements Serializable
                {

                    public String url;
                    public int    width;
                    public int    height;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }
                }
            }

            /**
             * Its fields are public and its accessors only read or write them; is_followed and
             * show_entrance are plain ints with no range check.
             */
            public static class TopicEntity implements Serializable
            {

                public int    id;
                public String name;
                public String direct;
                public int    is_followed;
                public String icon;
                public int    show_entrance;
                /**
                 * A string field; nothing here parses it as a number.
                 */
                public String join_img_numStr;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDirect() {
                    return direct;
                }

                public void setDirect(String direct) {
                    this.direct = direct;
                }

                public int getIs_followed() {
                    return is_followed;
                }

                public void setIs_followed(int is_followed) {
                    this.is_followed = is_followed;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }
            }


        }


    }

}
