/*
 * Screen for buying the meet VIP privilege. init binds the views, sets up two lists and requests
 * price data from MeetApi. A successful reply shows whether the privilege is active and until
 * when, and passes the price data to the price list adapter. While open, the activity listens on
 * the application bus: a PayResultEvent with code 9000 posts a RewardSuccessEvent and closes the
 * screen. Static accessors let other classes read and replace priceData and reach priceAdapter.
 */
package com.pelmevex.app20757.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.adapter.PayForPrivilegesAdapter;
import com.pelmevex.app20757.activity.My.adapter.PrivilegesDetailAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import platform.base.core.api.MeetApi;
import shared.base.core.callback.RequestCallback;
import lib.common.http.HttpClient;
import lib.base.core.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;

public class PayForMakeFriendsActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView tvTitile;
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;
    @BindView(R.id.tv_no_pay_privileges)
    public TextView tv_no_pay_privileges; // 未开通特权
    @BindView(R.id.tv_current_validity_time)
    public TextView tv_current_validity_time; // 当前有效期时间
    @BindView(R.id.rv_vip_price)
    public CustomRecyclerView rv_vip_price;
    @BindView(R.id.rv_vip_detail)
    public CustomRecyclerView rv_vip_detail;
    @BindView(R.id.tv_privileges)
    public TextView tv_privileges;


    /**
     * Nothing in this class assigns this list.
     */
    private List<PrivilegesPayPriceEntity.PriceData> priceList;// 不同价格表的集合


    /**
     * Null until a reply with ret 0 arrives; setPriceData can also replace it from outside.
     */
    private PrivilegesPayPriceEntity.PriceData priceData;

    private PayForPrivilegesAdapter priceAdapter;
    private PrivilegesDetailAdapter detailAdapter;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activate_privileges_pay);
        // Registering here is what lets onEvent receive payment results; onDestroy unregisters to
        // match.
        MyApplication.getBus().register(this);
        setSlideBack();
        ButterKnife.bind(this);
        initView();
        // Called after initView because the reply handler writes into the views and priceAdapter
        // that initView sets up.
        loadPrivileges();
    }

    private void initView() {
        priceAdapter = new PayForPrivilegesAdapter(mContext);
        detailAdapter = new PrivilegesDetailAdapter(mContext);
        rv_vip_price.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_price.setHasFixedSize(true);
        rv_vip_price.setNestedScrollingEnabled(false);
        rv_vip_price.setAdapter(priceAdapter);
        rv_vip_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_detail.setHasFixedSize(true);
        rv_vip_detail.setNestedScrollingEnabled(false);
        rv_vip_detail.setAdapter(detailAdapter);
        setUniversalTitle(tvTitile);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void loadPrivileges() {
        HttpClient.getInstance().create(MeetApi.class).getMeetVipPrice().enqueue(new RequestCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
            @Override
            public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> data) {
                // Only ret 0 updates the screen; other results go to onOtherRet, which ignores
                // them, and the views keep their layout defaults.
                if (data.getRet() == 0) {
                    priceData = data.getData();
                    String jsonString = "" + priceData;
                    if (priceData != null) {
                        String time = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                        // An is_meet_vip of 0 means not active, so the expiry line is hidden; any
                        // other value shows the expiry date.
                        if (priceData.getIs_meet_vip() == 0) {// 没有开通特权
                            tv_no_pay_privileges.setText(getText(R.string.vip_not_afford));
                            tv_current_validity_time.setVisibility(View.GONE);
                        } else {
                            tv_no_pay_privileges.setText(getText(R.string.vip_afford));
                            tv_current_validity_time.setVisibility(View.VISIBLE);
                            // The validity time is multiplied by 1000L to turn seconds into the
                            // milliseconds formatTime expects. The long literal forces long
                            // arithmetic, so a value such as 2,000,000,000 seconds does not
                            // overflow an int.
                            tv_current_validity_time.setText("当前有效期至" + DateUtils.formatTime(priceData.getVip_validity_time() * 1000L, "yyyy-MM-dd"));
                        }
                        // The adapter gets the whole price object, then is told to redraw.
                        priceAdapter.setData(priceData);
                        priceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable t, int tag) {
            }

            @Override
            public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> data, int tag) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Any code other than 9000 is ignored, and the screen stays open.
     */
    public void onEvent(PayResultEvent event) {
        if (event.getResultCode() == 9000) {
            MyApplication.getBus().post(new RewardSuccessEvent());
            finish();
        }
    }

    public static PrivilegesPayPriceEntity.PriceData getPriceData(PayForMakeFriendsActivity activity) {
        return activity.priceData;
    }

    /**
     * Returns the value it was given, so a caller can assign and use it in one expression.
     */
    public static PrivilegesPayPriceEntity.PriceData setPriceData(PayForMakeFriendsActivity activity, PrivilegesPayPriceEntity.PriceData priceData) {
        activity.priceData = priceData;
        return priceData;
    }

    public static PayForPrivilegesAdapter getPriceAdapter(PayForMakeFriendsActivity activity) {
        return activity.priceAdapter;
    }

}
