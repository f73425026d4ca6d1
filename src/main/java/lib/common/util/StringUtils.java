package lib.common.util;

/** Text checks. */
public class StringUtils {

    /** True when the text is digits only (and for ""). */
    public static boolean isNumeric(String text) {
        return text.matches("\\d*");
    }
}
