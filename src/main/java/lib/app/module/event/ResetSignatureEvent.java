package lib.app.module.event;

/** The signed-in user's signature changed (the page reads it from the session). */
public class ResetSignatureEvent {
}
