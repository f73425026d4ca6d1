/*
 * Holds the share content of a forum plate or profile page as a Serializable bean, so the whole
 * object can be written with Java serialization; each accessor stores or returns its field
 * unchanged, with no checks or fallbacks.
 */
package com.pelmevex.app20757.entity.forum;

import java.io.Serializable;

/** What a forum plate or profile page shares: title, link, description, picture and in-app link. */
public class ForumPlateShareEntity implements Serializable {

    private String title;
    private String url;
    private String description;
    /**
     * desc is kept apart from description, and neither getter falls back to the other, so code
     * that reads one gets null when the server filled only the other.
     */
    private String desc;
    private String image;
    /**
     * direct, the in-app link, is stored beside url; both pass through unchanged, and nothing here
     * chooses between them.
     */
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
