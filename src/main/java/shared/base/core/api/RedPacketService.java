package shared.base.core.api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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
}
