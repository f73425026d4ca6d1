/*
 * Runs the processor once, then reports onSuccess with its path or onError with the exception's
 * message.
 */
package lib.base.common.util;

import lib.tool.common.image.ImageProcessor;

/** Runs a picture write and tells the caller how it went. */
public class ImageSaveHelper {

    public interface SaveResultCallback {
        void onSuccess(String path);

        void onError(String errorMessage);
    }

    public static void save(ImageProcessor processor, SaveResultCallback callback) {
        String path;
        try {
            path = processor.process();
        } catch (Exception e) {
            // String.valueOf turns a null message into "null".
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        // Outside the try, so onSuccess's own exceptions propagate.
        callback.onSuccess(path);
    }
}
