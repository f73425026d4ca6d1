package lib.base.core.net.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers what follows on the main thread.
 */
public class MainScheduler {

    public static <T> ObservableTransformer<T, T> transformer() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
