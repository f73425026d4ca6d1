/*
 * Declares two form-encoded POSTs whose parameters travel in the request body. Both answers arrive
 * as a LiveEntity inside the common BaseEntity wrapper.
 */
package com.pelmevex.app20757.api;

import com.pelmevex.app20757.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Starting and ending the signed-in user's live. */
public interface LiveApi {

    @FormUrlEncoded
    @POST("live/start")
    Call<BaseEntity<LiveEntity>> startLive(@Field("title") String title);

    /**
     * live_id is the numeric id of the live to end.
     */
    @FormUrlEncoded
    @POST("live/stop")
    Call<BaseEntity<LiveEntity>> stopLive(@Field("live_id") int liveId);
}
