package modules.tools.util;

/** Validity periods, in seconds since the epoch (0 means the period has no start or no end). */
public class ValidityUtils {

    public static final ValidityUtils INSTANCE = new ValidityUtils();

    /** Whether now lies in [start, expire]. */
    public boolean isInValidPeriod(long start, long expire) {
        long now = System.currentTimeMillis() / 1000;
        return (start <= 0 || now >= start) && (expire <= 0 || now <= expire);
    }
}
