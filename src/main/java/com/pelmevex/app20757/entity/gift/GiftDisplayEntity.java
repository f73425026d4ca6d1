/*
 * Carries one gift popup's content: the constructor sets all five fields and only getters follow,
 * so no setter exists and the values stay as constructed.
 */
package com.pelmevex.app20757.entity.gift;

/**
 * One "sent a gift" popup: who sent which gift, and how many.
 */
public class GiftDisplayEntity {
    private String avatar;
    private String userName;
    private String giftName;
    private String giftCover;
    private int giftCount;

    /**
     * Arguments go in the order avatar, userName, giftName, giftCover, giftCount; the first four
     * are all Strings, so swapping two of them still compiles.
     */
    public GiftDisplayEntity(String avatar, String userName, String giftName, String giftCover, int giftCount) {
        this.avatar = avatar;
        this.userName = userName;
        this.giftName = giftName;
        this.giftCover = giftCover;
        this.giftCount = giftCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public int getGiftCount() {
        return giftCount;
    }
}
