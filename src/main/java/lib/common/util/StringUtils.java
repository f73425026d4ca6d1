package lib.common.util;

/** Text checks. */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** True when the text is digits only (and for ""). */
    public static boolean isNumeric(String text) {
        return text.matches("\\d*");
    }
}
