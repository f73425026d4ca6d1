package core.common.utils.file;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The address of a local file to load it by. */
public class FileUriHelper {

    public static Uri getUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
