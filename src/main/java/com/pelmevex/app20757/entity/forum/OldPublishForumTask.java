package com.pelmevex.app20757.entity.forum;

import com.pelmevex.app20757.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app20757.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import common.app.core.upload.FileUploadTask;
import common.app.core.upload.UploadTask;

/**
 * The upload of a post written in the older editor: the files of each of its blocks.
 */
public class OldPublishForumTask extends UploadTask {
    public final OldPublishForumPageData pageData;

    public OldPublishForumTask(OldPublishForumPageData pageData) {
        this.pageData = pageData;
        for (NewAddImgTextEntity block : pageData.mAddList) {
            for (FileEntity file : block.getImagePath()) {
                fileUploadTasks.add(new FileUploadTask(file));
            }
        }
    }
}
