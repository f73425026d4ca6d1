package com.pelmevex.app20757.entity.photo;

import java.io.Serializable;

/** A picture offered for choosing: its path and whether it is chosen. */
public class SelectImageEntity implements Serializable {

    private String path;
    private boolean choose;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
