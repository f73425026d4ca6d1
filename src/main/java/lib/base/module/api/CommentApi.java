package lib.base.module.api;

import com.pelmevex.app20757.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The comments of short-video posts. */
public interface CommentApi {

    /** Likes (op 1) a post or, with isReply 1, a reply. */
    @FormUrlEncoded
    @POST("comment/like")
    Call<BaseEntity<Void>> likeComment(@Field("id") String id, @Field("is_reply") int isReply, @Field("op") int op);

    /** Comments on post tid (replyId 0) or replies to its comment replyId. */
    @FormUrlEncoded
    @POST("comment/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> reply(@Field("tid") int tid, @Field("reply_id") int replyId, @Field("content") String content);

    /** A page of post tid's comments, newest first. */
    @GET("comment/list")
    Call<BaseEntity<List<PaiReplyEntity>>> getComments(@Query("tid") int tid, @Query("page") int page);
}
