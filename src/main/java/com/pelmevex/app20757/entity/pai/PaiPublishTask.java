/*
 * Builds an upload task from a post's page data, queuing one file upload per file entity in the
 * list, in list order.
 */
package com.pelmevex.app20757.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import common.app.core.upload.FileUploadTask;
import common.app.core.upload.UploadTask;

/**
 * The upload of a short post (pai): its files.
 */
public class PaiPublishTask extends UploadTask {
    public final PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
        for (FileEntity file : uploadData.fileEntityList) {
            fileUploadTasks.add(new FileUploadTask(file));
        }
    }
}
