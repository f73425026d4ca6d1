package lib.common.http;

import com.pelmevex.app20757.base.retrofit.HostManager;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import lib.common.user.session.UserSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the app's Api interfaces (Retrofit 2 + OkHttp, JSON through fastjson) against the
 * server's base URL. The base URL is a setting: the system property {@code app.baseUrl}, or
 * {@link #setBaseUrl(String)}; the tests and the start command point it at the stand-in server.
 * Callbacks are delivered on the main thread, as on Android.
 */
public class HttpClient {

    public static final String BASE_URL_PROPERTY = "app.baseUrl";

    private static String baseUrl;
    private static HttpClient instance;

    private final Retrofit retrofit;

    private HttpClient(final String url) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    if (url == null) {
                        throw new IOException("The server's base URL is not set (" + BASE_URL_PROPERTY + ")");
                    }
                    Request.Builder request = chain.request().newBuilder();
                    String token = UserSession.getInstance().getToken();
                    if (token != null && !token.isEmpty()) {
                        request.header("authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        Handler mainThread = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(url == null ? "http://localhost/" : url)
                .client(okHttpClient)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient(getBaseUrl());
        }
        return instance;
    }

    public static HttpClient instance() {
        return getInstance();
    }

    /** Points the app at a server, e.g. {@code http://127.0.0.1:PORT/}. */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url == null || url.endsWith("/") ? url : url + "/";
        HostManager.HOST = baseUrl;
        instance = null;
    }

    public static synchronized String getBaseUrl() {
        if (baseUrl == null && System.getProperty(BASE_URL_PROPERTY) != null) {
            setBaseUrl(System.getProperty(BASE_URL_PROPERTY));
        }
        return baseUrl;
    }

    public <T> T create(Class<T> api) {
        return retrofit.create(api);
    }

    public <T> T api(Class<T> api) {
        return create(api);
    }
}
