package lib.core.net.api;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's forum calls. */
public interface ForumService {

    /** One page of a home column's modules, from the cursor on; an empty page ends the column. */
    @GET("forum/home-feed")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeForumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                                  @Query("page") int page, @Query("cursor") String cursor,
                                                                  @Query("first_level") String firstLevel, @Query("extra") String extra);

    /** One page of the signed-in user's own posts (type 0) or replies (type 1), as modules. */
    @GET("forum/my-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyForumList(@Query("type") int type, @Query("page") int page);
}
