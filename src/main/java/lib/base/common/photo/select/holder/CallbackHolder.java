package lib.base.common.photo.select.holder;

/** Holds the callback that the page opening the picture editor waits on for the edited path. */
public class CallbackHolder {

    /** Receives the path of the edited picture. */
    public interface Callback {
        void getData(String path);
    }

    private static Callback callback;

    public static void set(Callback callback) {
        CallbackHolder.callback = callback;
    }

    public static Callback get() {
        return callback;
    }
}
