package com.pelmevex.app20757.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The topic square's lists: "hot" (by posts) or "new" (newest first). */
public interface PaiTopicApi {

    @GET("topic/square")
    Call<BaseEntity<List<InfoFlowTopicEntity>>> getTopics(@Query("type") String type);
}
