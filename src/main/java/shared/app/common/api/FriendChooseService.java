/*
 * Declares a Retrofit GET that pages through the users who chose a given user. Retrofit builds the
 * implementation and sends uid, page, count and type as query parameters.
 */
package shared.app.common.api;

import com.pelmevex.app20757.entity.pai.PaiFriendChooseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The users who liked (chose) a user on the dating pages. */
public interface FriendChooseService {

    @GET("meet/friend-choose-list")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> getFriendChooseList(@Query("uid") int uid, @Query("page") int page,
                                                                                   @Query("count") int count, @Query("type") int type);
}
