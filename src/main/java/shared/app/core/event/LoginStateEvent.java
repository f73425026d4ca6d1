package shared.app.core.event;

/** Posted on the bus when the login or registration state is to be refreshed (e.g. an expired code). */
public class LoginStateEvent {
}
