package shared.app.core.event.classify;

/** An action picked on a classified item's manage sheet (type), for the item at position/index of its list. */
public class ClassifySelectEvent {

    private final int type;
    private final int infoId;
    private final int position;
    private final int index;

    public ClassifySelectEvent(int type, int infoId, int position, int index) {
        this.type = type;
        this.infoId = infoId;
        this.position = position;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }
}
