package com.qianfanyun.skinlibrary.bean.config;

/** The skin's chat entries: say_hi 1 offers saying hi on a profile. */
public class Chat {
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
