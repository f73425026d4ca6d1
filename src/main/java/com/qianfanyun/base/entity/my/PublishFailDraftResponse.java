package com.qianfanyun.base.entity.my;

import java.util.List;

/**
 * One page of the server's failed drafts.
 */
public class PublishFailDraftResponse {
    public List<PublishFailDraftEntity> list;
}
