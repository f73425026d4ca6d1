package lib.app.module.event;

/** Posted when the viewer follows (followType 1) or unfollows (0) the user uid; success false marks the posting page's own change. */
public class FollowChangeEvent {
    private String uid;
    private int followType;
    private boolean success;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public FollowChangeEvent() {
    }

    public FollowChangeEvent(String uid, int followType, boolean success) {
        this.uid = uid;
        this.followType = followType;
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
