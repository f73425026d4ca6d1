/*
 * Holds a user's dating data as Serializable beans with getters, setters and no logic. The
 * top-level fields carry the status ints (join, friend, privacy, review, VIP), the counts and
 * texts, the voice introduction, the photos, the tags and auths. They also carry two parallel
 * objects: list, with the details as display Strings, and list_visible, with an int per detail
 * saying whether it shows. The filter side uses ListOptionsEntity groups holding OptionsEntity
 * choices, and Liker is a standalone pair of uid and avatar. Every nested class is Serializable,
 * so the whole object can travel as one serialised value if the stored List implementations and
 * UserTagEntity are serializable too.
 */
package com.qianfanyun.base.entity.my;

import com.pelmevex.app20757.entity.my.UserTagEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The dating ("make friends") data of a user: the profile's data tab reads the user's photos,
 * declaration, voice, tags, details and the viewer's access to them. The meet filter reads its
 * option groups: each group (height, income, habitation, ...) holds the options a user picks one of.
 */
public class MakeFriendsData implements Serializable {

    /**
     * join_status and join_status_me are two separate ints that no method relates; a caller
     * comparing them must read both.
     */
    private int join_status;
    private int join_status_me;
    private int is_friend;
    /**
     * privacy_status and review_status_me are raw ints with no constants here. Unset, they read 0,
     * so a missing value cannot be told apart from an explicit 0.
     */
    private int privacy_status;
    private int review_status_me;
    /**
     * admin_need_vip and is_meet_vip are separate ints; any rule that combines them lives in the
     * caller.
     */
    private int admin_need_vip;
    private int is_meet_vip;
    /**
     * photos_num is stored apart from photos and is not derived from it, so it can differ from
     * photos.size(), for example 5 with a list of 2. Code should not assume they match.
     */
    private int photos_num;
    private String declaration;
    /**
     * distance is a String, not a number, so it is shown as given and cannot be compared without
     * parsing.
     */
    private String distance;
    private AudioInfoEntity audio;
    private List<PhotoInfoEntity> photos;
    private List<TagsData> tags;
    private UserTagEntity auths;
    /**
     * list is a single UserInfo, not a List, and list_visible pairs with it field by field.
     */
    private UserInfo list;
    /**
     * list_visible may be null when absent, and calling a flag getter on it then throws
     * NullPointerException, so check it first.
     */
    private UserInfoStatus list_visible;

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public void setAuths(UserTagEntity auths) {
        this.auths = auths;
    }

    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    /** The user's details, as display texts. */
    public static class UserInfo implements Serializable {
        /**
         * Every detail is a String, including age, height and weight, so values arrive ready to
         * show and any arithmetic needs parsing first. gender, age and height have no matching
         * flag in UserInfoStatus.
         */
        private String gender;
        private String age;
        private String constellation;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }
    }

    /** Which details the user shows: 1 shown, 0 hidden. */
    public static class UserInfoStatus implements Serializable {
        /**
         * Eight flags matching the UserInfo fields of the same names. An unset flag reads 0, which
         * means hidden, so a flag the data leaves out hides that detail if the caller follows the
         * flag.
         */
        private int constellation;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }
    }

    /** A user who liked this one. */
    public static class Liker implements Serializable {
        private int uid;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /** One filter group: its key name, its title and its options. */
    public static class ListOptionsEntity implements Serializable {
        /**
         * options keeps the order it was given in, and nothing here checks that only one option
         * has enable 1.
         */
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
        /**
         * Each option repeats its group's name and desc, so an option can be read without its
         * ListOptionsEntity; no code here keeps the two copies in sync.
         */
        private String name;
        private String desc;
        private String text;
        /**
         * Only the value 1 marks an option as picked; any other value, the default 0 included,
         * leaves it unpicked. To pick one option, the caller sets it to 1 and the group's others
         * to 0 itself.
         */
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
