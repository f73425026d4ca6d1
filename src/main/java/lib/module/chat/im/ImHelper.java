package lib.module.chat.im;

import java.util.concurrent.atomic.AtomicReference;

import support.im.client.manager.QfChatHelper;

/** Entry to the app's own IM: sender.get() is the helper that sends messages. */
public class ImHelper {
    public static final AtomicReference<QfChatHelper> sender = new AtomicReference<>(new QfChatHelper());
}
