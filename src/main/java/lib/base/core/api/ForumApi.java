package lib.base.core.api;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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

    /** A post's detail page by page (order, the author's posts only, the kind of detail, position, reply pid, source). */
    @GET("forum/post-detail")
    Call<BaseEntity<PostData>> getPostDetail(@QueryMap Map<String, String> params, @Query("tid") String tid,
                                             @Query("page") int page, @Query("order") int order,
                                             @Query("author_only") int authorOnly, @Query("type") int type,
                                             @Query("position") int position, @Query("pid") String pid,
                                             @Query("from") int from);

    /**
     * A forum board page: tab 0 gives its header (head modules and ext: tabs, forum, share), a tab
     * its threads a page at a time (of thread type typeid, 0 all; in order sort; from the cursor).
     */
    @GET("forum/plate")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlate(@Query("page") int page, @Query("typeid") int typeId,
                                                              @Query("fid") String fid, @Query("tabid") int tabId,
                                                              @Query("sort") int sort, @Query("cursor") String cursor);

    /** Likes (isLike 1) or unlikes (0) post tid of authorUid (type 3: from a short-video page). */
    @FormUrlEncoded
    @POST("forum/thumbs-up")
    Call<BaseEntity<ThumbsUpEntity>> thumbsUp(@Field("is_like") int isLike, @Field("author_uid") String authorUid,
                                              @Field("tid") String tid, @Field("content") String content, @Field("type") int type);
}
