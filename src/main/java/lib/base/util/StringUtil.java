package lib.base.util;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** A password of 6 to 16 characters that mixes digits with other characters. */
    public static boolean isValidPassword(String password) {
        return password.length() >= 6 && password.length() <= 16
                && !password.matches("[0-9]*") && !password.matches("[a-zA-Z]+");
    }
}
