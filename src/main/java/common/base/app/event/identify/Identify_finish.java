package common.base.app.event.identify;

/** Posted when the real-name verification flow is finished. */
public class Identify_finish {
    private final int type;

    public Identify_finish(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
