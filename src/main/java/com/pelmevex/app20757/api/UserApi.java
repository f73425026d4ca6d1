package com.pelmevex.app20757.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.entity.login.VerifyCodeEntiry;
import com.pelmevex.app20757.http.EntityCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import lib.common.http.HttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older user calls (the quick SMS login), through the same HttpClient and server as LoginApi;
 * each answer is parsed into the entity type of the callback.
 */
public class UserApi<T> {

    /** The same endpoints as LoginApi, read as raw bodies. */
    interface Calls {
        @POST("user/image-captcha")
        Call<ResponseBody> imageCaptcha(@Body Map<String, Object> params);

        @POST("user/send-sms-code")
        Call<ResponseBody> sendSmsCode(@Body Map<String, Object> params);

        @POST("user/login-sms")
        Call<ResponseBody> loginBySms(@Body Map<String, Object> params);
    }

    /** sendSmsCode's type for a login. */
    private static final int TYPE_LOGIN = 2;

    /** The captcha session that the server handed out last (its picture: ApiUrls.VERIFY_IMAGE). */
    private static volatile String sessKey = "";

    private static Calls calls() {
        return HttpClient.getInstance().create(Calls.class);
    }

    /** Whether the server wants an image captcha (data.open); opens a captcha session. */
    public void checkImageVerifyOpen(EntityCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", "");
        send(calls().imageCaptcha(params), callback);
    }

    /** code: the image captcha's text, when one is required. */
    public void sendSmsCode(String phone, String code, EntityCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", TYPE_LOGIN);
        params.put("sessKey", sessKey);
        send(calls().sendSmsCode(params), callback);
    }

    public void loginByPhoneCode(String phone, String verifyCode, EntityCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        send(calls().loginBySms(params), callback);
    }

    void send(final Call<ResponseBody> call, final EntityCallback<T> callback) {
        send(call, callback, ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    /** send, parsing into the given type (for a callback that names none). */
    void send(final Call<ResponseBody> call, final EntityCallback<T> callback, final Type type) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(call.request());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
                    T entity = JSON.parseObject(response.body().string(), type);
                    if (entity instanceof VerifyCodeEntiry && ((VerifyCodeEntiry) entity).getData() != null) {
                        sessKey = ((VerifyCodeEntiry) entity).getData().getSessKey();
                    }
                    finish(() -> callback.onSuccess(entity));
                } catch (IOException | RuntimeException e) {
                    finish(() -> callback.onError(c.request(), e, response.code()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                finish(() -> callback.onError(c.request(), t instanceof Exception ? (Exception) t : new IOException(t), 0));
            }

            private void finish(Runnable answer) {
                main.post(() -> {
                    answer.run();
                    callback.onAfter();
                });
            }
        });
    }
}
