package lib.app.core.event.forum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * Posted on the bus when a forum is picked to post in: its id, name and theme types.
 */
public class ForumSelectEvent {
    private final String fid;
    private final String forumName;
    private final ThemeTypeEntity themeType;

    public ForumSelectEvent(String fid, String forumName, ThemeTypeEntity themeType) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeType = themeType;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }
}
