package lib.base.common;

/** The skin's tab style: 1 plain, 2 bold with a half-width indicator, 3 bold with a rounded indicator. */
public class ThemeConfig {
    public static int tabStyle = 1;
}
