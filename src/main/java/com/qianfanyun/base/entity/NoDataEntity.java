package com.qianfanyun.base.entity;

import com.pelmevex.app20757.R;

/** The placeholder a page shows in place of content it has none of: a picture by type and a text. */
public class NoDataEntity {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The placeholder picture of a type: 1 the user is blacklisted, else no content. */
    public static int getImg(int type) {
        return type == 1 ? R.mipmap.icon_no_data_blacklist : R.mipmap.icon_no_data;
    }
}
