package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * The dating ("make friends") data of a user. The meet filter reads its option groups: each
 * group (height, income, habitation, ...) holds the options a user picks one of.
 */
public class MakeFriendsData implements Serializable {

    /** One filter group: its key name, its title and its options. */
    public static class ListOptionsEntity implements Serializable {
        private String name;
        private String desc;
        private List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    /** One option of a group; enable 1 marks the picked one. name/desc name its group. */
    public static class OptionsEntity implements Serializable {
        private String name;
        private String desc;
        private String text;
        private int enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }
}
