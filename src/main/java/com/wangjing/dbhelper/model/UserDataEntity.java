/*
 * Holds a signed-in user's profile, token and verification state as plain properties. Its fields
 * are only primitives and Strings, so the Serializable marker alone makes the whole object
 * serializable.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A signed-in user as the server returns it (login and registration answers) and the session keeps it. */
public class UserDataEntity implements Serializable {

    /**
     * Numeric, while the other identity fields are Strings, and it reads 0 when never set.
     */
    private int user_id;
    private String username;
    private String nickname;
    private String avatar;
    private int gender;
    private String phone;
    /**
     * Travels with the rest of the object whenever the object is serialized or handed to the
     * session.
     */
    private String token;
    private String country;
    private String intelcode;
    private int has_received;
    /** The real-name (face) verification: 0 under review, 1 passed, 2 failed, 4 forbidden. */
    private int face_auth_status;
    /** The user's signature. */
    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getHas_received() {
        return has_received;
    }

    public void setHas_received(int has_received) {
        this.has_received = has_received;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    /**
     * Since 0 means under review, a user whose status was never set reads as under review: new
     * UserDataEntity().getFace_auth_status() returns 0.
     */
    public int getFace_auth_status() {
        return face_auth_status;
    }

    /**
     * Takes any int; a value other than 0, 1, 2 or 4 is stored unchanged.
     */
    public void setFace_auth_status(int face_auth_status) {
        this.face_auth_status = face_auth_status;
    }
}
