/*
 * Picks one of three date patterns by comparing the date with the current moment in the default
 * time zone, then formats the date in the default locale.
 */
package common.app.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times as the chat list shows them. */
public class TimeUtil {

    /** "HH:mm" today, "MM-dd" earlier this year, else "yyyy-MM-dd". */
    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // The year is checked first so that the same DAY_OF_YEAR in another year does not count as
        // today: 5 March of last year gives yyyy-MM-dd. A later day in this year gives MM-dd.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
