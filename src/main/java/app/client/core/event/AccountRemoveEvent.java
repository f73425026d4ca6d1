package app.client.core.event;

/** Posted on the bus when a saved account is removed from the login history. */
public class AccountRemoveEvent {

    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
