package lib.base.common.api;

import com.qianfanyun.base.entity.BaseEntity;

import lib.common.http.HttpClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import shared.base.core.callback.RequestCallback;

/** The profile's relation requests: putting a user on the viewer's blacklist or taking them off. */
public class SayHiRequest {

    interface BlacklistService {
        /** type 0 adds uid to the signed-in user's blacklist, 1 removes it. */
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> blacklist(@Field("type") String type, @Field("uid") String uid);
    }

    public void requestBlacklist(String type, String uid, RequestCallback<BaseEntity<Void>> callback) {
        HttpClient.getInstance().create(BlacklistService.class).blacklist(type, uid).enqueue(callback);
    }

    public void setBlacklist(String type, String uid, RequestCallback<BaseEntity<Void>> callback) {
        requestBlacklist(type, uid, callback);
    }
}
