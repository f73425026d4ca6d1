/*
 * Declares only the nested RedPacketEntity, one record, as a plain bean with accessors and no
 * logic. The outer class has no fields of its own, so the list of records is not declared here.
 * Each record links to the packet's envelope data through a RedPacketJsEntity.
 */
package com.qianfanyun.base.entity.my;

import com.pelmevex.app20757.entity.RedPacketJsEntity;

/** The red packet records (红包记录): one row per red packet the user got. */
public class RedPacketListEntity {

    /**
     * One record. status: 1 unopened, 2 opened without a prize, 3 credited to the account,
     * 4 a prize to exchange, 5 exchanged, 6 the prize expired, 7 the red packet expired.
     * real_code ≠ 0: exchanging asks for a check code.
     */
    public static class RedPacketEntity {
        /**
         * user_envelope_id and item_id are two different ints, and neither is derived from the
         * other, so code addressing a record must pick the right one.
         */
        private int user_envelope_id;
        private int item_id;
        /**
         * An unset status reads 0, which is none of the listed codes, so it falls to the default
         * branch of any switch over 1 to 7.
         */
        private int status;
        /**
         * Unset, real_code reads 0, so no check code is asked for.
         */
        private int real_code;
        private String name;
        private String source;
        /**
         * get_time, open_time and active_time are Strings, so they arrive as display text and
         * cannot be compared as times without parsing.
         */
        private String get_time;
        private String open_time;
        private String reward;
        private String active_time;
        /**
         * real_linkman, real_tel and real_address are plain Strings with no format check, and each
         * may be null.
         */
        private String real_linkman;
        private String real_tel;
        private String real_address;
        /**
         * envelope may be null, and the setter stores the reference it is given without copying
         * it.
         */
        private RedPacketJsEntity envelope;

        public int getUser_envelope_id() {
            return user_envelope_id;
        }

        public void setUser_envelope_id(int user_envelope_id) {
            this.user_envelope_id = user_envelope_id;
        }

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getReal_code() {
            return real_code;
        }

        public void setReal_code(int real_code) {
            this.real_code = real_code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getGet_time() {
            return get_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public String getReal_linkman() {
            return real_linkman;
        }

        public void setReal_linkman(String real_linkman) {
            this.real_linkman = real_linkman;
        }

        public String getReal_tel() {
            return real_tel;
        }

        public void setReal_tel(String real_tel) {
            this.real_tel = real_tel;
        }

        public String getReal_address() {
            return real_address;
        }

        public void setReal_address(String real_address) {
            this.real_address = real_address;
        }

        public RedPacketJsEntity getEnvelope() {
            return envelope;
        }

        public void setEnvelope(RedPacketJsEntity envelope) {
            this.envelope = envelope;
        }
    }
}
