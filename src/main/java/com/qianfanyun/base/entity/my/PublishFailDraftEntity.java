package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * A post the server could not publish, kept there as a draft: the post as it was sent.
 */
public class PublishFailDraftEntity {
    public int id;
    public String reason;
    public String create_time;
    public PublishForumPageData publish_data;
}
