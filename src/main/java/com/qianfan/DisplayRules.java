/*
 * Builds the emoji list for a type by turning every code point in that type's inclusive range into
 * a one-emoji string.
 */
package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji sets of the emoji panel (type 0: the faces).
 */
public class DisplayRules {

    /**
     * Each row is {first, last}, both inclusive. Only type 0 exists, and it gives 56 emojis. Any
     * other type throws ArrayIndexOutOfBoundsException.
     */
    private static final int[][] RANGES = {{0x1F600, 0x1F637}};

    public static List<Emojicon> getAllByType(int type) {
        List<Emojicon> emojis = new ArrayList<>();
        for (int codePoint = RANGES[type][0]; codePoint <= RANGES[type][1]; codePoint++) {
            // These code points lie above U+FFFF, so toChars returns a surrogate pair.
            emojis.add(new Emojicon(new String(Character.toChars(codePoint))));
        }
        return emojis;
    }
}
