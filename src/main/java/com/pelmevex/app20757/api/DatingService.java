package com.pelmevex.app20757.api;

import com.pelmevex.app20757.entity.dating.DatingRankEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The dating lists; type 0 is this week's list (or the gifts received), 1 the total (or the gifts sent). */
public interface DatingService {

    /** Who gave the user the most charm (gift worth). */
    @GET("dating/charm-list")
    Call<BaseEntity<List<DatingRankEntity>>> getCharmList(@Query("uid") String uid, @Query("type") int type);

    /** The signed-in user's gifts: received (type 0) or sent (type 1). */
    @GET("dating/gift-list")
    Call<BaseEntity<List<DatingRankEntity>>> getGiftList(@Query("type") int type);

    /** The most popular users (gift worth received), with the signed-in user's own place. */
    @GET("dating/popularity-list")
    Call<BaseEntity<DatingRankEntity.PopularityData>> getPopularityList(@Query("uid") String uid, @Query("type") int type);
}
