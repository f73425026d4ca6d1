package lib.app.core.photo.listener;

import java.io.File;

/** The picture's file is at hand (from is the address it came from). */
public interface OnFileReadyListener {
    void onFileReady(File image, String from);
}
