package shared.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A user's profile requests. */
public interface UserService {

    /** The dating data of user uid, as the signed-in viewer may see it. */
    @GET("user/make-friends-data")
    Call<BaseEntity<MakeFriendsData>> getMakeFriendsData(@Query("uid") int uid);
}
