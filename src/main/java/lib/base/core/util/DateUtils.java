package lib.base.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtils {

    /** The time (ms since the epoch) in the pattern, e.g. "yyyy-MM-dd". */
    public static String formatTime(Long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
