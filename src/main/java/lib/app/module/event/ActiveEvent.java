/*
 * A mutable event that carries a follow change back to the likes list. The sender fills it through
 * the setters, and the receiver uses activePosition to find the row to update. Each field stays at
 * 0 or false until its setter runs.
 */
package lib.app.module.event;

/** Tells the likes list that opened a profile how the follow of its row (activePosition) changed. */
public class ActiveEvent {
    /**
     * Position, in the list that opened the profile, of the row whose follow state changed.
     */
    private int activePosition;
    private int followType;
    private boolean zanActive;
    private int beFollowed;
    private int userListHowLong;
    private int userListWho;

    public int getActivePosition() {
        return activePosition;
    }

    public void setActivePosition(int activePosition) {
        this.activePosition = activePosition;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public boolean getZanActive() {
        return zanActive;
    }

    public void setZanActive(boolean zanActive) {
        this.zanActive = zanActive;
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
