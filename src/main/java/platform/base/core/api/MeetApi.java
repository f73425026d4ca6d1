package platform.base.core.api;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The meet (dating) VIP requests. */
public interface MeetApi {

    /** The signed-in user's VIP state and the price list. */
    @GET("meet/vip-price")
    Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> getMeetVipPrice();

    /** Opens an order for the price price_id; data.order_id is the order to pay. */
    @POST("meet/buy-vip")
    Call<BaseEntity<JSONObject>> buyMeetVip(@Query("price_id") int priceId);
}
