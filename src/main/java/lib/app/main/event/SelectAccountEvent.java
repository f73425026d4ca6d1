package lib.app.main.event;

/** Asks to switch to the saved account at this index of the account list. */
public class SelectAccountEvent {
    private final int index;

    public SelectAccountEvent(int index) {
        this.index = index;
    }

    /** The account's index in the account list. */
    public int getIndex() {
        return index;
    }
}
