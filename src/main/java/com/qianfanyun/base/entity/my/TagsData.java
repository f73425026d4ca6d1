package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/** One of a user's tags, with the text colour and background it is shown in. */
public class TagsData implements Serializable {
    private String name;
    private int textColor;
    private int background;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
