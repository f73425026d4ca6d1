package lib.app.main.event;

/** The saved account at this index of the account list changed and is to be shown anew. */
public class RefreshAccountEvent {
    private final int index;

    public RefreshAccountEvent(int index) {
        this.index = index;
    }

    /** The account's index in the account list. */
    public int getIndex() {
        return index;
    }
}
