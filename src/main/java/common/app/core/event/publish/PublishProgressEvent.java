package common.app.core.event.publish;

import common.app.core.upload.UploadTask;

/**
 * Posted on the bus by an upload task (see UploadTask): the task it concerns.
 */
public class PublishProgressEvent {
    public final UploadTask task;

    public PublishProgressEvent(UploadTask task) {
        this.task = task;
    }
}
