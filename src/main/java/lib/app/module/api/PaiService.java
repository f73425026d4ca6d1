package lib.app.module.api;

import com.pelmevex.app20757.entity.pai.PaiChatEntity;
import com.pelmevex.app20757.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The say-hi endpoints. */
public interface PaiService {

    /** The greetings the signed-in user may send to uid. */
    @GET("pai/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getPaiHi(@Query("uid") int uid);

    /** Says hi to uid with the greeting notifytextId. */
    @FormUrlEncoded
    @POST("pai/greet")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> greet(@Field("uid") int uid, @Field("notifytext_id") int notifytextId);
}
