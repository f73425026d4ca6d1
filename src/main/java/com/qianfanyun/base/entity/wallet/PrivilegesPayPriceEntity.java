package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;
import java.util.List;

/** The meet-VIP page: the user's VIP state and the prices to buy it at. */
public class PrivilegesPayPriceEntity implements Serializable {

    /** The user's VIP state (is_meet_vip 1: bought, valid until vip_validity_time, in seconds) and the prices. */
    public static class PriceData implements Serializable {
        private int is_meet_vip;
        private long vip_validity_time;
        private List<Price> price_list;

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public void setIs_meet_vip(int is_meet_vip) {
            this.is_meet_vip = is_meet_vip;
        }

        public long getVip_validity_time() {
            return vip_validity_time;
        }

        public void setVip_validity_time(long vip_validity_time) {
            this.vip_validity_time = vip_validity_time;
        }

        public List<Price> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<Price> price_list) {
            this.price_list = price_list;
        }
    }

    /** One price: its id, its name (the time it buys) and the price in yuan. */
    public static class Price implements Serializable {
        private int id;
        private String name;
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
