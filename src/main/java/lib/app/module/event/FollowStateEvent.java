package lib.app.module.event;

/** Posted after a follow change on a profile: the user's id and the new follow state. */
public class FollowStateEvent {
    private int uid;
    private int followType;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public FollowStateEvent(int uid, int followType) {
        this.uid = uid;
        this.followType = followType;
    }
}
