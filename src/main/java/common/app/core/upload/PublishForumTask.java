package common.app.core.upload;

import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

/**
 * The upload of a post written in the editor: its pictures and videos, then its attachments.
 */
public class PublishForumTask extends UploadTask {
    public final PublishForumPageData pageData;

    public PublishForumTask(PublishForumPageData pageData) {
        this.pageData = pageData;
        for (FileEntity file : pageData.uploadFiles) {
            fileUploadTasks.add(new FileUploadTask(file));
        }
        for (FileEntity file : pageData.fujianFiles) {
            fileUploadTasks.add(new FileUploadTask(file));
        }
    }
}
