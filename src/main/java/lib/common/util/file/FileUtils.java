package lib.common.util.file;

import java.io.File;

/** Local file paths. */
public class FileUtils {

    /** The absolute path of a local file given as a path or a file:// address. */
    public static String getAbsolutePath(String path) {
        if (path == null) {
            return "";
        }
        return new File(path.startsWith("file://") ? path.substring("file://".length()) : path).getAbsolutePath();
    }
}
