package com.pelmevex.app20757.entity.gift;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts of one type that the gift dialog offers, and the sender's gold left.
 */
public class GiftDialogApiEntity {
    private List<GiftDialogEntity> gifts = new ArrayList<>();
    private int gold;

    public List<GiftDialogEntity> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftDialogEntity> gifts) {
        this.gifts = gifts;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
