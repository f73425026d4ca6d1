package lib.core.base.api;

import com.pelmevex.app20757.entity.chat.ChatFriendEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** A user's profile page, following the user, and one's friends. */
public interface FollowApi {

    /** A user's profile page: its header modules, tabs and the viewer's relation to the user. */
    @GET("user/user-info")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> getUserInfo(@Query("uid") String uid);

    /** Following another user: type 1 follows, 0 stops following. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> follow(@Field("user_id") String uid, @Field("type") int type);

    /** The signed-in user's friends, a page at a time (page 1 first). */
    @GET("user/friends")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getFriends(@Query("page") int page);
}
