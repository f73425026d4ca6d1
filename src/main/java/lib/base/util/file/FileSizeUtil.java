/*
 * Formats a byte count in steps of 1024, with two decimals from one KB up.
 */
package lib.base.util.file;

import java.util.Locale;

/** Shows a byte count. */
public class FileSizeUtil {

    /** E.g. 512 → "512B", 2048 → "2.00KB", 3145728 → "3.00MB". */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot on any device locale.
            return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024));
    }
}
