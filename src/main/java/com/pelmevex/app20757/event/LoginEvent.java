package com.pelmevex.app20757.event;

/** Posted on the bus after a login; hasReceived: whether the user has had the new-user gift. */
public class LoginEvent {

    private int hasReceived;

    public int getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(int hasReceived) {
        this.hasReceived = hasReceived;
    }
}
