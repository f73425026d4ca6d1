package common.app.core.event.auth;

/** Posted when the real-name verification state changes; the result page closes on it. */
public class IdentificationRefreshEvent {
}
