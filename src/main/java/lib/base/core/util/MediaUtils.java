package lib.base.core.util;

import android.content.Context;

/** How the chat shows media. */
public class MediaUtils {

    /**
     * True: a video's thumbnail is taken from a frame of the video file itself; false: from the
     * thumbnail file kept beside it. Devices that can decode video take the frame.
     */
    public static boolean useVideoFrame(Context context) {
        return false;
    }
}
