package com.qianfanyun.base.entity.event.my;

/**
 * Posted on the bus when a payment ends: resultCode 9000 is paid, anything else is not.
 */
public class PayResultEvent {
    private final int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
