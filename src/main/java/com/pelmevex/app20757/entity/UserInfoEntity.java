/*
 * Holds a user's account flags and tokens as public fields with plain getters and setters and no
 * validation. Most flags are ints, but is_service is a boolean, and the String and nested fields
 * stay null until they are set.
 */
package com.pelmevex.app20757.entity;

public class UserInfoEntity {

    public int is_admin;
    public int video_time_max;
    public int is_forbid;
    public String forbid_reason;
    /**
     * Unlike the int flags around it, this is a boolean, so it defaults to false rather than 0.
     */
    public boolean is_service;
    public int is_enterprise;
    public int login_status;
    /**
     * A nested object that stays null when absent, and getPhone_limit returns it unchanged, so
     * callers must check before reading its members.
     */
    public PhoneLimitEntity phone_limit;
    public String wapToken;
    public String third_app_token;
    public int is_join_meet;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getVideo_time_max() {
        return video_time_max;
    }

    public void setVideo_time_max(int video_time_max) {
        this.video_time_max = video_time_max;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getForbid_reason() {
        return forbid_reason;
    }

    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    /**
     * Uses a get prefix on a boolean, so bean-based tools map it to a property named is_service,
     * matching the field.
     */
    public boolean getIs_service() {
        return is_service;
    }

    public void setIs_service(boolean is_service) {
        this.is_service = is_service;
    }

    public int getIs_enterprise() {
        return is_enterprise;
    }

    public void setIs_enterprise(int is_enterprise) {
        this.is_enterprise = is_enterprise;
    }

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }

    public PhoneLimitEntity getPhone_limit() {
        return phone_limit;
    }

    public void setPhone_limit(PhoneLimitEntity phone_limit) {
        this.phone_limit = phone_limit;
    }

    /**
     * Returns the stored token as is; null when never set.
     */
    public String getWapToken() {
        return wapToken;
    }

    public void setWapToken(String wapToken) {
        this.wapToken = wapToken;
    }

    public String getThird_app_token() {
        return third_app_token;
    }

    public void setThird_app_token(String third_app_token) {
        this.third_app_token = third_app_token;
    }

}
