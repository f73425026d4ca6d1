package shared.base.core.api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.my.RedPacketListEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The red packet endpoints. */
public interface RedPacketService {

    /**
     * Makes the order for a red packet of amount yuan split into num packets, for the target
     * (its type index and id); the answer holds the order_id that is then paid.
     */
    @FormUrlEncoded
    @POST("redpacket/send")
    Call<BaseEntity<JSONObject>> sendRedPacket(@Field("target_type") int targetType, @Field("target_id") int targetId,
                                               @Field("amount") String amount, @Field("num") int num,
                                               @Field("msg") String msg, @Field("type") String type);

    /** One page of the signed-in user's red packet records. */
    @GET("redpacket/records")
    Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> getRedPacketList(@Query("type") int type, @Query("page") int page);

    /** Opens a record's red packet; the answer is its detail with the status it now has. */
    @FormUrlEncoded
    @POST("redpacket/open")
    Call<BaseEntity<EnvelopeDetail>> openRedPacket(@Field("user_envelope_id") int id);

    /** Takes a record's prize (the check code, or "" where none is asked). */
    @FormUrlEncoded
    @POST("redpacket/receive")
    Call<BaseEntity<String>> receiveRedPacket(@Field("user_envelope_id") int id, @Field("code") String code);
}
