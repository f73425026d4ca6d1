package com.pelmevex.app20757.api;

import com.pelmevex.app20757.http.EntityCallback;

import lib.common.http.HttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The older forum calls, through the same HttpClient and server; each answer is parsed into the entity type of the callback. */
public class ForumModel<T> {

    interface Calls {
        @GET("forum/detail")
        Call<ResponseBody> forumDetail(@Query("fid") String fid);
    }

    /** The forum's header: the forum, its masters and its active users. */
    public void requestForum(String fid, EntityCallback<T> callback) {
        new UserApi<T>().send(HttpClient.getInstance().create(Calls.class).forumDetail(fid), callback);
    }
}
