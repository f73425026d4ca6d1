package lib.common.util;

/** Text checks. */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True when the text is digits only (and for ""). */
    public static boolean isNumeric(String text) {
        return text.matches("\\d*");
    }
}
