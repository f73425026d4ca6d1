package lib.core.base.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Following another user: type 1 follows, 0 stops following. */
public interface FollowApi {

    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("user_id") String uid, @Field("type") int type);
}
