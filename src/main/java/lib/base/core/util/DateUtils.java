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

    /** A chat message's time: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    public static String format(Date date) {
        String day = formatTime(date.getTime(), "yyyy-MM-dd");
        String today = formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        if (day.equals(today)) {
            return formatTime(date.getTime(), "HH:mm");
        }
        return formatTime(date.getTime(), day.substring(0, 4).equals(today.substring(0, 4)) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }
}
