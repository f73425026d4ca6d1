package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The coupon endpoints. */
public interface CouponService {

    /** One coupon with the holder's state; type 0 is the holder's own view. */
    @GET("coupon/detail")
    Call<BaseEntity<CouponBean>> getCouponDetail(@Query("coupon_id") int couponId, @Query("type") int type);

    /** The holder's coupons in one state (2 used, 3 deleted, 4 expired), a page at a time. */
    @GET("coupon/history")
    Call<BaseEntity<List<CouponBean>>> getCouponHistory(@Query("status") int status, @Query("page") int page);
}
