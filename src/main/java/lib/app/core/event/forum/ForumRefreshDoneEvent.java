package lib.app.core.event.forum;

/** Posted by a forum board's tab page when its refresh has answered. */
public class ForumRefreshDoneEvent {
}
