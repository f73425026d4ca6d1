package lib.app.core.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/** The wallet endpoints. */
public interface WalletService {

    /** The signed-in user's balance, gold, tips and which wallet buttons the server allows. */
    @POST("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();
}
