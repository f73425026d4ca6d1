/*
 * Describes one sendable gift as a Serializable bean, so a chosen gift can be written whole with
 * Java serialization; it only stores and returns the values it is given.
 */
package com.pelmevex.app20757.entity.gift;

import java.io.Serializable;

/**
 * A gift that can be sent. type 0 is free, 1 costs gold, 2 costs cash (yuan); hot is the
 * popularity it adds to the receiver.
 */
public class GiftDialogEntity implements Serializable {
    private int gid;
    private String name;
    private String cover;
    private int type;
    private int gold;
    /**
     * cash is a String rather than a number, so a price such as "0.50" keeps its decimals as sent;
     * any arithmetic on it needs parsing.
     */
    private String cash;
    /**
     * hot is a plain int and reads 0 when the gift carries no popularity value.
     */
    private int hot;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
