package lib.base.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The forum's server calls.
 */
public interface ForumApi {

    /** The post tid as the editor edits it (type 0: a forum post). */
    @GET("forum/publish-page-data")
    Observable<BaseEntity<PublishForumPageData>> getPublishPageData(@Query("type") int type, @Query("tid") int tid);

    /** What may be set when posting in forum fid. */
    @GET("forum/publish-init-config")
    Observable<BaseEntity<PublishInitConfig>> getPublishInitConfig(@Query("fid") int fid);

    /** The signed-in user's posts that the server could not publish. */
    @GET("forum/publish-fail-drafts")
    Call<BaseEntity<PublishFailDraftResponse>> getPublishFailDraftList(@Query("page") int page);

    @POST("forum/publish")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData data);
}
