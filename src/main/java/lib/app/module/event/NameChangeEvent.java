package lib.app.module.event;

/** The signed-in user's new name. */
public class NameChangeEvent {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
