package com.qianfanyun.base.entity.event.gift;

/** How sending a gift ended: isSuccess 1 when it was given. */
public class GiftResultEvent {
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public GiftResultEvent(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
