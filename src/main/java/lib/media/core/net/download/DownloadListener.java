package lib.media.core.net.download;

import androidx.annotation.NonNull;

/** How a download goes; every call comes on the main thread. */
public interface DownloadListener {

    void onStart();

    void onProgress(int percent);

    void onSuccess(@NonNull String filePath);

    void onFailure(@NonNull String message);
}
