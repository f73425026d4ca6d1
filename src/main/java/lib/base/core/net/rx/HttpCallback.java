package lib.base.core.net.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * The end of a server call in the RxJava form: onSuccess with the data, onOtherRet when the
 * server answered another ret, onFail when the call failed (the HTTP status, or -1 for the
 * network); then always onAfter.
 */
public abstract class HttpCallback<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable t, int errorType);

    public abstract void onOtherRet(BaseEntity rs, int error);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof IoScheduler.ApiException) {
                BaseEntity<?> entity = ((IoScheduler.ApiException) e).entity;
                onOtherRet(entity, entity.getRet());
            } else {
                onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
