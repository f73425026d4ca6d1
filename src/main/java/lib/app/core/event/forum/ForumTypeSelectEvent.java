package lib.app.core.event.forum;

/** A forum's thread type picked in the type popup (0: all types). */
public class ForumTypeSelectEvent {

    private final int typeId;

    public ForumTypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
