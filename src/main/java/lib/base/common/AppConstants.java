package lib.base.common;

import com.pelmevex.app20757.MyApplication;

import java.io.File;

/** App-wide paths. */
public class AppConstants {

    /** Where edited pictures are written (in the app's own files). */
    public static final String PHOTO_DIR = new File(MyApplication.mContext.getFilesDir(), "photo").getPath() + File.separator;

    /** Where videos saved from the chat are kept. */
    public static final String VIDEO_SAVE_PATH = new File(MyApplication.mContext.getFilesDir(), "video").getPath() + File.separator;
}
