package com.platform.base.util;

import android.media.MediaScannerConnection;

import com.pelmevex.app20757.MyApplication;

import java.io.File;

/** Hands a written file to the system's media store, so galleries and other apps find it. */
public class FileUploader {

    public interface UploadCallback {
        void onSuccess(String path);

        void onError(String error);
    }

    /** onSuccess with the file's path when it was written, onError when it is missing or empty. */
    public static void upload(String path, UploadCallback callback) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            callback.onError("保存失败");
            return;
        }
        MediaScannerConnection.scanFile(MyApplication.mContext, new String[]{path}, new String[]{"image/jpeg"}, null);
        callback.onSuccess(path);
    }
}
