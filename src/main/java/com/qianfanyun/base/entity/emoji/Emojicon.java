package com.qianfanyun.base.entity.emoji;

/**
 * One emoji of the emoji panel: the text it puts into a post.
 */
public class Emojicon {
    private final String emojiStr;

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }
}
