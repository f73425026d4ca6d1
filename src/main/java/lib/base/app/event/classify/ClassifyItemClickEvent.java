package lib.base.app.event.classify;

/** A classified item was opened from a list (its info_id), so the lists mark it read. */
public class ClassifyItemClickEvent {

    private final int infoId;

    public ClassifyItemClickEvent(int infoId) {
        this.infoId = infoId;
    }

    public int getInfoId() {
        return infoId;
    }
}
