package com.pelmevex.app20757.api;

import com.pelmevex.app20757.entity.my.MyLikeEntity;
import com.pelmevex.app20757.http.EntityCallback;

import lib.common.http.HttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The like lists, through the same HttpClient and server; each answer is parsed into a MyLikeEntity. */
public class MyLikeRequest<T> {

    interface Calls {
        @GET("like/user-list")
        Call<ResponseBody> likeList(@Query("uid") int uid, @Query("page") int page);

        @GET("like/my-list")
        Call<ResponseBody> meetList(@Query("type") int type, @Query("page") int page);
    }

    private static Calls calls() {
        return HttpClient.getInstance().create(Calls.class);
    }

    /** The users who liked the user uid, a page at a time. */
    public void getMyLikeList(int uid, int page, EntityCallback callback) {
        new UserApi<MyLikeEntity>().send(calls().likeList(uid, page), callback, MyLikeEntity.class);
    }

    /** The signed-in user's likes of one kind (0 who liked me, 1 whom I liked, 2 both), a page at a time. */
    public void getMyMeetList(int type, int page, EntityCallback callback) {
        new UserApi<MyLikeEntity>().send(calls().meetList(type, page), callback, MyLikeEntity.class);
    }
}
