package lib.app.module.event;

/** Asks the profile page to load again. */
public class RefreshEvent {
}
