/*
 * Wraps the platform call that takes a video frame as a thumbnail. Also copies a video file into
 * the app's save folder in 8 KB chunks, reporting the outcome through SaveVideoCallback on the
 * calling thread.
 */
package com.wangjing.utilslibrary.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lib.base.common.AppConstants;

/** Videos: a frame as the thumbnail, and saving a downloaded video among the app's videos. */
public class VideoUtils {

    public interface SaveVideoCallback {
        void onFail();

        void onSuccess();
    }

    public static Bitmap getVideoThumbnail(String path) {
        // MINI_KIND asks for a small thumbnail; the platform returns null when no frame can be
        // read.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /** Copies the video into AppConstants.VIDEO_SAVE_PATH under its own name. */
    public static void saveVideo(Context context, String filePath, SaveVideoCallback callback) {
        File source = new File(filePath);
        // A file of the same name already in the folder is overwritten, because FileOutputStream
        // truncates it.
        File target = new File(AppConstants.VIDEO_SAVE_PATH, source.getName());
        // The result of mkdirs is not checked; if the folder cannot be made, opening the target
        // throws and the caller gets onFail.
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            callback.onFail();
            // Returning here keeps onSuccess from running after onFail.
            return;
        }
        callback.onSuccess();
    }
}
