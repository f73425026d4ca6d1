package shared.app.common.event.person;

/** A profile page's news for its header: type 3 carries the user's distance. */
public class PersonHomeEvent {
    private int type;
    private String distance;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
