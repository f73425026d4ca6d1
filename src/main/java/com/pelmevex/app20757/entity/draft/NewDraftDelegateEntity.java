package com.pelmevex.app20757.entity.draft;

import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

/**
 * One row of the drafts box: a draft kept on the device, or a failed post kept by the server.
 */
public class NewDraftDelegateEntity {
    public NewDraftEntity draftEntity;
    public PublishFailDraftEntity failDraftEntity;

    public NewDraftDelegateEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
    }

    public NewDraftDelegateEntity(PublishFailDraftEntity failDraftEntity) {
        this.failDraftEntity = failDraftEntity;
    }
}
