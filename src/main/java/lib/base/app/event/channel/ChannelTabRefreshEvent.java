package lib.base.app.event.channel;

/** Asks the channel's column page with this tag to refresh. */
public class ChannelTabRefreshEvent {

    private final String tag;

    public ChannelTabRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
