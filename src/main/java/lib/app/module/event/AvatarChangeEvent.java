package lib.app.module.event;

/** The signed-in user's new header picture. */
public class AvatarChangeEvent {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
