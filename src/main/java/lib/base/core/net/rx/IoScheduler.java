package lib.base.core.net.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a server call on the io threads and unwraps its answer: the data when ret is 0, else an
 * {@link ApiException} carrying the answer.
 */
public class IoScheduler {

    public static <T> ObservableTransformer<BaseEntity<T>, T> transformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).map(entity -> {
            if (entity.getRet() != 0) {
                throw new ApiException(entity);
            }
            return entity.getData();
        });
    }

    /** A server answer whose ret is not 0. */
    public static class ApiException extends RuntimeException {
        public final BaseEntity<?> entity;

        public ApiException(BaseEntity<?> entity) {
            super(entity.getText());
            this.entity = entity;
        }
    }
}
