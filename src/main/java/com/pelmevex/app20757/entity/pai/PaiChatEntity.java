/*
 * Wraps an int ret, a text string and a nested data object. The nested getters return "" instead
 * of null for every string field. getImage and getU_icon also pass non-null values through
 * ImageUrlHelper.formatImageUrl on every read. Setters store raw values, so formatting happens
 * only at read time.
 */
package com.pelmevex.app20757.entity.pai;

import e.d.a.t.ImageUrlHelper;

public class PaiChatEntity {
    public int ret;
    public String text;

    /**
     * Unlike the string getters, getData passes null through unchanged, so callers must check it
     * before reaching the nested getters.
     */
    public PaiChatData data;

    public static class PaiChatData {
        public int uid;
        public String u_name;
        public String u_icon;
        /**
         * age, height and distance are kept as strings, and their getters hand back the received
         * text or ""; nothing here parses them as numbers.
         */
        public String age;
        public String height;
        public String message;
        public String distance;
        public String image;

        /**
         * Returns "" for null, so callers can display or concatenate the value without a null
         * check.
         */
        public String getAge() {
            return age != null ? age : "";
        }

        public String getDistance() {
            return distance != null ? distance : "";
        }

        public String getHeight() {
            return height != null ? height : "";
        }

        /**
         * Only a non-null value goes through ImageUrlHelper.formatImageUrl; null yields "" without
         * calling it. getU_icon follows the same rule.
         */
        public String getImage() {
            return image != null ? ImageUrlHelper.formatImageUrl(image) : "";
        }

        public String getMessage() {
            return message != null ? message : "";
        }

        public String getU_icon() {
            return u_icon != null ? ImageUrlHelper.formatImageUrl(u_icon) : "";
        }

        public String getU_name() {
            return u_name != null ? u_name : "";
        }

        public int getUid() {
            return uid;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * Stores the raw string. A value taken from getImage and passed back here goes through
         * formatImageUrl a second time on the next read.
         */
        public void setImage(String image) {
            this.image = image;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setU_icon(String u_icon) {
            this.u_icon = u_icon;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public PaiChatData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Null text becomes "", while ret is a primitive that defaults to 0 when never set.
     */
    public String getText() {
        return text != null ? text : "";
    }

    public void setData(PaiChatData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
