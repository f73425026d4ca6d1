/*
 * A Retrofit interface whose one GET call fetches the verification result for the given type,
 * wrapped in the app's BaseEntity.
 */
package common.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Real-name (face) verification requests. */
public interface FaceAuthService {

    @GET("user/face-auth-result")
    Call<BaseEntity<FaceAuthResultEntity>> getFaceAuthResult(@Query("type") int type);
}
