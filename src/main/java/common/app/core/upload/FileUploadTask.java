package common.app.core.upload;

import com.qianfanyun.base.entity.photo.FileEntity;

/**
 * The upload of one file of a post: how far it has come (0 to 1), and whether it was stopped.
 */
public class FileUploadTask {
    public final FileEntity file;
    public double progress;
    public boolean stopped;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public void stopUpload() {
        stopped = true;
    }
}
