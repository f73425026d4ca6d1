package common.app.core.event;

/** Posted on the bus when a verification code has expired: the phone step fetches a new image code. */
public class VerifyRefreshEvent {
}
