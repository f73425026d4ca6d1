package com.qianfanyun.base.entity.forum;

/**
 * What the older editor loads for a forum.
 */
public class ForumInitEntity {

    /** The forum's settings for posting in it. */
    public static class DataEntity {
    }
}
