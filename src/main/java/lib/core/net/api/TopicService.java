package lib.core.net.api;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's topic calls. */
public interface TopicService {

    /** One page of a topic column's posts, from the cursor on (ext.topic: the topic); an empty page ends it. */
    @GET("topic/feed")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicFeed(@Query("tab_id") int tabId, @Query("channel_id") int channelId,
                                                             @Query("page") int page, @Query("cursor") String cursor,
                                                             @Query("select_name") String selectName, @Query("extra") String extra);
}
