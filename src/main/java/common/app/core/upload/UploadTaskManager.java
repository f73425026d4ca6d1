package common.app.core.upload;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The upload tasks of this run of the app.
 */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();
    public final List<UploadTask> taskList = new CopyOnWriteArrayList<>();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }
}
