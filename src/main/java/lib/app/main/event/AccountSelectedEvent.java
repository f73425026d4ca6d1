package lib.app.main.event;

/** The saved account at this index of the account list is now the signed-in one. */
public class AccountSelectedEvent {
    private final int index;

    public AccountSelectedEvent(int index) {
        this.index = index;
    }

    /** The account's index in the account list. */
    public int getIndex() {
        return index;
    }
}
