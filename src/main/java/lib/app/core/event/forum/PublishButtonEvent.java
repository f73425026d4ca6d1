package lib.app.core.event.forum;

/** Hides (0) or shows (1) a forum board's publish button as its list scrolls. */
public class PublishButtonEvent {

    private final int state;

    public PublishButtonEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
