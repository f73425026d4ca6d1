/*
 * Holds reward text, an int count, a user list, an int format, default text, two string lists and
 * a summary, all exposed through direct getters and setters. No getter substitutes defaults for
 * null, and no setter copies or validates its argument.
 */
package com.pelmevex.app20757.entity.pai.newpai;

import com.pelmevex.app20757.entity.common.CommonUserEntity;

import java.util.List;

public class PaiRewardEntity {
    public String reward_beg_txt;
    /**
     * Stored independently of users, so reward_num and users.size() can differ.
     */
    public int reward_num;
    public List<CommonUserEntity> users;
    /**
     * An int with no range check here; any value set is returned unchanged.
     */
    public int format;
    public String reward_default_txt;
    /**
     * cash_cfg and gold_cfg hold strings exactly as set; nothing here parses them into numbers,
     * sorts them or checks that they are non-empty.
     */
    public List<String> cash_cfg;
    public List<String> gold_cfg;
    public String summary;

    public int getFormat() {
        return format;
    }

    public List<String> getCash_cfg() {
        return cash_cfg;
    }

    public List<String> getGold_cfg() {
        return gold_cfg;
    }

    public String getReward_beg_txt() {
        return reward_beg_txt;
    }

    public String getReward_default_txt() {
        return reward_default_txt;
    }

    public int getReward_num() {
        return reward_num;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored list itself, so changes through the result alter this entity; it may be
     * null.
     */
    public List<CommonUserEntity> getUsers() {
        return users;
    }

    public void setCash_cfg(List<String> cash_cfg) {
        this.cash_cfg = cash_cfg;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGold_cfg(List<String> gold_cfg) {
        this.gold_cfg = gold_cfg;
    }

    public void setReward_beg_txt(String reward_beg_txt) {
        this.reward_beg_txt = reward_beg_txt;
    }

    public void setReward_default_txt(String reward_default_txt) {
        this.reward_default_txt = reward_default_txt;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUsers(List<CommonUserEntity> users) {
        this.users = users;
    }
}
