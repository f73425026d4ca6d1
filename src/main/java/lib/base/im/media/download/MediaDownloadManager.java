/*
 * Marks the message as loading and stores it before asking ImageDownloader to fetch the voice URL
 * into a per-message file; on success or failure the stored message is updated first and the
 * caller's listener told after, while start and progress pass straight through.
 */
package lib.base.im.media.download;

import androidx.annotation.NonNull;

import com.pelmevex.app20757.MyApplication;
import com.wangjing.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;

import lib.data.im.db.dao.MessageDao;
import lib.media.core.net.download.DownloadListener;
import lib.media.core.net.download.ImageDownloader;

/**
 * Downloads a received voice message's recording into the app's files and keeps its state on the
 * stored message: download_status 1 while it loads, 2 with local_path once there, 3 on failure.
 */
public class MediaDownloadManager {

    public static final MediaDownloadManager instance = new MediaDownloadManager();

    public void download(QfMessage message, DownloadListener listener) {
        // The cast expects voice content; any other kind throws ClassCastException.
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        // Named by message id, so a repeated download of one message writes to the same file.
        String destination = new File(MyApplication.mContext.getFilesDir(), "im/voice/" + message.getId()).getPath();
        save(message, content, 1);
        ImageDownloader.INSTANCE.download(content.getUrl(), destination, new DownloadListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(int percent) {
                listener.onProgress(percent);
            }

            @Override
            public void onSuccess(@NonNull String filePath) {
                // Keeps the path the downloader reports, not the requested destination.
                content.setLocal_path(filePath);
                save(message, content, 2);
                listener.onSuccess(filePath);
            }

            @Override
            public void onFailure(@NonNull String error) {
                save(message, content, 3);
                listener.onFailure(error);
            }
        });
    }

    /**
     * Sets the status, puts the content back on the message and replaces its stored copy.
     */
    private static void save(QfMessage message, QfVoiceMessageContent content, int status) {
        content.setDownload_status(status);
        message.setContentObject(content);
        MessageDao.insertOrReplace(message);
    }
}
