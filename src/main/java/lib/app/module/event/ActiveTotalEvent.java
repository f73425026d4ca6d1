/*
 * A mutable event for the active lists, filled through its setters. The two boolean flags name the
 * list that opened the profile, and activePosition names the row in that list. Each field stays at
 * 0 or false until its setter runs, so a sender that sets neither flag names no list.
 */
package lib.app.module.event;

/** Tells the 24-hour or all-time active list that opened a profile how the follow of its row (activePosition) changed. */
public class ActiveTotalEvent {
    private int activePosition;
    /**
     * Set when the 24-hour list opened the profile; fromTotalActive is set instead for the
     * all-time list.
     */
    private boolean fromActive24;
    private boolean fromTotalActive;
    private int followType;
    private int beFollowed;
    private int userListHowLong;
    private int userListWho;

    public int getActivePosition() {
        return activePosition;
    }

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public boolean getFromActive24() {
        return fromActive24;
    }

    public void setFromActive24(boolean fromActive24) {
        this.fromActive24 = fromActive24;
    }

    public boolean getFromTotalActive() {
        return fromTotalActive;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public int getBeFollowed() {
        return beFollowed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public int getUserListHowLong() {
        return userListHowLong;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public int getUserListWho() {
        return userListWho;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }
}
