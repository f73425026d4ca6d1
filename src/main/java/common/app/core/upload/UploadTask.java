package common.app.core.upload;

import com.pelmevex.app20757.MyApplication;

import java.util.ArrayList;
import java.util.List;

import common.app.core.event.publish.PublishCancelEvent;

/**
 * A post being published with its files (state 1 uploading, 2 done, 3 failed, 4 cancelled).
 * Its progress is counted in files: the total is the number of files, the current one the sum of
 * each file's progress.
 */
public abstract class UploadTask {
    public static final int STATE_UPLOADING = 1;
    public static final int STATE_CANCELLED = 4;

    protected int taskState = STATE_UPLOADING;
    protected final List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    public int getTaskState() {
        return taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public double getTotalProgress() {
        return fileUploadTasks.size();
    }

    public double getCurrentProgress() {
        double current = 0;
        for (FileUploadTask task : fileUploadTasks) {
            current += task.progress;
        }
        return current;
    }

    /** Stops the task: it leaves the running tasks, and the pages that list them hear of it. */
    public void cancel() {
        taskState = STATE_CANCELLED;
        UploadTaskManager.getInstance().taskList.remove(this);
        MyApplication.getBus().post(new PublishCancelEvent(this));
    }
}
