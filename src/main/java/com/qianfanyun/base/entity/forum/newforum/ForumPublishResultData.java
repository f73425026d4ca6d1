package com.qianfanyun.base.entity.forum.newforum;

/**
 * The server's answer to a publish: the new post's id, and an order to pay first when order_id > 0.
 */
public class ForumPublishResultData {
    public int id;
    public int order_id;
}
