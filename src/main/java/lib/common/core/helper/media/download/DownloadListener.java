package lib.common.core.helper.media.download;

import okhttp3.Call;

/** How a download by DownloadManager goes; the calls come on the download's own thread. */
public interface DownloadListener {

    void onStartDownload(Call call);

    void onDownloadProgress(long currentBytes, long totalBytes, boolean done);

    void onDownloadSuccess(String filePath);

    void onDownloadFailure(String error);

    void onCancel();
}
