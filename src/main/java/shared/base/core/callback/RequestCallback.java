package shared.base.core.callback;

import com.pelmevex.app20757.entity.BaseResponseEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's answer to a server call: {@link #onSuc} when the body's ret is 0, {@link #onOtherRet}
 * for any other ret, {@link #onFail} when the call fails (network, or an HTTP error: its status
 * is the code, else {@link #NETWORK_ERROR}); then always {@link #onAfter}.
 */
public abstract class RequestCallback<R extends BaseResponseEntity<?>> implements Callback<R> {

    public static final int NETWORK_ERROR = -1;

    public abstract void onSuc(R response);

    public abstract void onOtherRet(R response, int ret);

    public abstract void onFail(Call<R> call, Throwable t, int code);

    public abstract void onAfter();

    @Override
    public void onResponse(Call<R> call, Response<R> response) {
        try {
            R body = response.body();
            if (!response.isSuccessful() || body == null) {
                onFail(call, new retrofit2.HttpException(response), response.code());
            } else if (body.getRet() == 0) {
                onSuc(body);
            } else {
                onOtherRet(body, body.getRet());
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onFailure(Call<R> call, Throwable t) {
        try {
            onFail(call, t, NETWORK_ERROR);
        } finally {
            onAfter();
        }
    }
}
