/*
 * Nests the GroupChatDataList record inside DataEntity, which in turn sits inside the outer class.
 * The outer class and DataEntity add no fields; only the innermost holder stores data.
 * GroupChatDataList keeps each value as set, through plain getters and setters with no checks.
 */
package com.pelmevex.app20757.entity.chat;

/** The group chats a home page can be related to. */
public class ChatGroupConnectedHomePageEntity {

    /**
     * A namespace for GroupChatDataList only; it has no fields or methods of its own.
     */
    public static class DataEntity {

        /** One group chat: its id, name, cover, description and relate (1 related, 0 not yet). */
        public static class GroupChatDataList {
            /**
             * An int id that reads 0 until set; the string fields below read null until set.
             */
            private int gid;
            private String name;
            private String cover;
            private String desc;
            /**
             * Stored without a range check, so any int set here is returned unchanged by
             * getRelate().
             */
            private int relate;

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

            public int getRelate() {
                return relate;
            }

            public void setRelate(int relate) {
                this.relate = relate;
            }
        }
    }
}
