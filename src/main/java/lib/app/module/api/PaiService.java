package lib.app.module.api;

import com.pelmevex.app20757.entity.pai.PaiChatEntity;
import com.pelmevex.app20757.entity.pai.PaiHiEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The say-hi endpoints, the short-video pages and the local circle's feed. */
public interface PaiService {

    /** The greetings the signed-in user may send to uid. */
    @GET("pai/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getPaiHi(@Query("uid") int uid);

    /** Says hi to uid with the greeting notifytextId. */
    @FormUrlEncoded
    @POST("pai/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> greet(@Field("uid") int uid, @Field("notifytext_id") int notifytextId);

    /**
     * A page of short videos after cursor ("0": the first page, which starts with the post
     * firstTargetId of type firstTargetType); mode and scenario say which list it is.
     */
    @GET("pai/video-list")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoList(@Query("mode") int mode, @Query("first_target_type") int firstTargetType,
                                                            @Query("first_target_id") String firstTargetId, @Query("first_relate_id") int firstRelateId,
                                                            @Query("cursor") String cursor, @Query("scenario") String scenario);

    /** A page of the local circle's feed after cursor ("0": the first). */
    @GET("pai/custom-feed")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getCustomFeed(@Query("page") int page, @Query("cursor") String cursor);
}
