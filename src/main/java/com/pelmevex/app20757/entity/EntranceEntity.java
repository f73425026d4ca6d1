/*
 * Pairs an Entrance with a flag telling whether it is a cancel; until the setters run, getEntrance
 * returns null and isCancel returns false.
 */
package com.pelmevex.app20757.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

public class EntranceEntity {
    private Entrance entrance;
    private boolean isCancel;// 是否是取消

    public Entrance getEntrance() {
        return entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
