/*
 * requestToken lowercases the names of the space, the position and each type. It then calls the
 * server's upload/qiniu-token endpoint through HttpClient's Retrofit and sends the result to one
 * of two callbacks. uploadZone takes the upload host from HttpClient's base URL, and uses Qiniu's
 * zone0 when no base URL is set.
 */
package com.qianfan.qfim.qiniu.uploadtoken;

import com.qianfanyun.base.entity.BaseEntity;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;

import java.util.Locale;

import lib.common.http.HttpClient;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import shared.base.core.callback.RequestCallback;

/**
 * Asks the app's server for a token to upload files to the file storage (Qiniu).
 */
public class QiNiuTokenProvider {

    /** The server's upload token. */
    public static class QiNiuToken {
        /**
         * Filled in from the data field of the response.
         */
        public String token;
    }

    public interface TokenCallback {
        void onToken(QiNiuToken token);
    }

    public interface FailCallback {
        void onFail(String message);
    }

    interface TokenApi {
        /**
         * Retrofit resolves this relative path against HttpClient's base URL, and sends space,
         * position and types as query parameters.
         */
        @GET("upload/qiniu-token")
        Call<BaseEntity<QiNiuToken>> getToken(@Query("space") String space, @Query("position") String position, @Query("types") String types);
    }

    /** Where files are uploaded: the host of the app's server (HttpClient's base URL setting). */
    public static Zone uploadZone() {
        String baseUrl = HttpClient.getBaseUrl();
        // With no base URL, uploads go to the library's fixed zone0.
        if (baseUrl == null) {
            return FixedZone.zone0;
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. A URL without a port
        // gets its scheme's default, so an https base URL yields "host:443".
        HttpUrl url = HttpUrl.get(baseUrl);
        return new FixedZone(new String[]{url.host() + ":" + url.port()});
    }

    public static void requestToken(SpaceType space, Position position, TokenMineType[] types, TokenCallback success, FailCallback fail) {
        StringBuilder mimeTypes = new StringBuilder();
        for (TokenMineType type : types) {
            // Joins the names with commas and no leading comma, so two types named A and B give
            // "a,b", and an empty array gives "". Locale.ROOT keeps the lowercasing the same in
            // every device locale.
            mimeTypes.append(mimeTypes.length() == 0 ? "" : ",").append(type.name().toLowerCase(Locale.ROOT));
        }
        HttpClient.getInstance().create(TokenApi.class).getToken(space.name().toLowerCase(Locale.ROOT), position.name().toLowerCase(Locale.ROOT), mimeTypes.toString())
                .enqueue(new RequestCallback<BaseEntity<QiNiuToken>>() {
                    @Override
                    public void onSuc(BaseEntity<QiNiuToken> response) {
                        // success receives the response's data field.
                        success.onToken(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<QiNiuToken> response, int ret) {
                        // When the server answers with another ret code, fail receives the
                        // response's text.
                        fail.onFail(response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<QiNiuToken>> call, Throwable t, int code) {
                        // On a network or parsing failure, fail receives the throwable's string
                        // form.
                        fail.onFail(String.valueOf(t));
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
