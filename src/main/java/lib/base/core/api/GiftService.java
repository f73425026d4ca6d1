package lib.base.core.api;

import com.pelmevex.app20757.entity.gift.GiftDialogApiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The gift endpoints. */
public interface GiftService {

    /** The gifts of one type that the gift dialog offers (named as the dialog calls it). */
    @GET("gift/list")
    Call<BaseEntity<GiftDialogApiEntity>> setType(@Query("type") int type);

    /** Sends num of the gift from the signed-in user; the answer holds the gold left. */
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftDialogApiEntity>> sendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int type,
                                                   @Field("to_uid") int toUid, @Field("target_id") int targetId);

    /** One page of the signed-in user's cash detail of one kind (1: cash in yuan, else gold), with its total. */
    @GET("gift/cash-detail")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> getCashDetail(@Query("cash_type") int cashType, @Query("page") int page);
}
