package lib.base.core.config;

/**
 * Which IM the chat runs on: 1 is Hyphenate (EMClient), any other value the app's own IM
 * (QfMessage / QfConversation, kept in local storage).
 */
public class ImConfig {
    public static int imType = 0;
}
