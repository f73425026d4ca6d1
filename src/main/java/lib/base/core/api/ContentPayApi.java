package lib.base.core.api;

import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paid-content server calls: a video's detail page and its comments, likes and watch reports.
 */
public interface ContentPayApi {

    /** The video (head), its hot comments and share (ext) and a page of its comments after cursor (feed). */
    @GET("content-pay/video-detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("id") String videoId, @Query("cursor") String cursor);

    /** Reports that the signed-in user watched the video. */
    @POST("content-pay/watch")
    Call<BaseEntity<Void>> reportWatch(@Query("id") int videoId);

    /** Likes the item (type 0: a video). */
    @POST("content-pay/praise")
    Call<BaseEntity<PraiseResult>> praise(@Query("type") int type, @Query("id") int id);

    /** Comments on the video, or replies to its comment replyId (0: a comment of its own). */
    @POST("content-pay/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Query("id") int videoId, @Query("reply_id") int replyId, @Query("content") String content);
}
