package com.qianfanyun.base.entity.event;

/** A red packet record (user_envelope_id) changed to a new status. */
public class RedPacketStateEvent {

    private int id;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
