package core.app.module.event.forum;

/** Asks the list of one's own posts to load again from the first page. */
public class RefreshMyForumEvent {
}
