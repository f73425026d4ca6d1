/*
 * Holds the profile header module's data as plain fields with accessors and no logic. The nested
 * UserEntity carries the user's id, name, avatar, gender, signature and two int flags. Neither
 * class implements Serializable.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

/**
 * The profile header module (type 134): the user, the fan count, the remark the viewer gave and
 * the header picture (attach).
 */
public class PersonHeadItemEntity {
    /**
     * fans is a String, not a number, so the count arrives ready to show and any arithmetic on it
     * needs parsing.
     */
    private String fans;
    /**
     * remark_name sits beside user.username rather than replacing it; display code chooses which
     * to show.
     */
    private String remark_name;
    /**
     * attach may be null, and the setter stores the CommonAttachEntity reference without copying
     * it.
     */
    private CommonAttachEntity attach;
    private UserEntity user;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public static class UserEntity {
        private int user_id;
        private String username;
        private String avatar;
        /**
         * gender is an int here, while MakeFriendsData.UserInfo keeps gender as a String, so the
         * two are not interchangeable.
         */
        private int gender;
        private String signature;
        /**
         * is_followed and is_avatar_verify are ints that read 0 when unset, so an absent flag and
         * an explicit 0 look the same.
         */
        private int is_followed;
        private int is_avatar_verify;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getIs_followed() {
            return is_followed;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }

        public void setIs_avatar_verify(int is_avatar_verify) {
            this.is_avatar_verify = is_avatar_verify;
        }
    }
}
