package lib.module.chat.im;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import support.im.client.manager.QfChatHelper;

/** Entry to the app's own IM: sender.get() is the helper that sends messages. */
public class ImHelper {
    public static final AtomicReference<QfChatHelper> sender = new AtomicReference<>(new QfChatHelper());
    /** The IM accounts on the signed-in user's blacklist. */
    public static final Set<String> blacklist = new HashSet<>();

    public static void addToBlacklist(String hxId) {
        blacklist.add(hxId);
    }

    public static void removeFromBlacklist(String hxId) {
        blacklist.remove(hxId);
    }
}
