/*
 * Lazily creates one shared holder whose publishInitConfig field lets publishing screens share one
 * setup object; nothing in this code fills or clears that field.
 */
package com.pelmevex.app20757.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {
    private static ForumPublishDataManager forumPublishDataManager;
    public PublishInitConfig publishInitConfig;

    private ForumPublishDataManager() {

    }

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }
        return forumPublishDataManager;
    }
}
