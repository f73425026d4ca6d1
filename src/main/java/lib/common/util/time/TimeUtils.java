package lib.common.util.time;

import java.util.Locale;

/** Times of chat messages. */
public class TimeUtils {

    /** Messages this close together (ms) share one time label. */
    private static final long INTERVAL = 5 * 60 * 1000;

    public static boolean isWithinInterval(long time, long previousTime) {
        return Math.abs(time - previousTime) < INTERVAL;
    }

    /** A length in seconds as "m:ss". */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
