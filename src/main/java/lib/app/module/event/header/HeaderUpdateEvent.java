/*
 * A mutable event with the new avatar URL and its verification value; they are null and 0 until
 * their setters run.
 */
package lib.app.module.event.header;

/** The signed-in user's avatar and its verification changed. */
public class HeaderUpdateEvent {
    private int verify;
    private String avatar;

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
