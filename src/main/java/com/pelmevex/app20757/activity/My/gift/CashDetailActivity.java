/*
 * Shows a paged list of cash details for the cash type passed in the intent, with a total and unit
 * header. init binds views, builds the adapter and layout manager, asks for page 1 and then sets
 * up the listeners. Swipe-to-refresh goes back to page 1. Stopping the scroll on the last item
 * asks for the next page. Both listeners and the network callbacks share pageIndex and lastPage.
 * onSuc replaces the list on page 1 or appends for later pages, then sets the footer and lastPage
 * from the page size against 10. onFail and onOtherRet undo a later page's increment, or show the
 * failed or empty view for page 1.
 */
package com.pelmevex.app20757.activity.My.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.adapter.CashDetailAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;

import lib.base.core.api.GiftService;
import shared.base.core.callback.RequestCallback;
import lib.base.core.util.config.AppConfig;
import lib.common.http.HttpClient;
import lib.base.util.LogUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 提现明细列表
 */
public class CashDetailActivity extends BaseActivity {

    /**
     * Footer state codes passed to adapter.setFooterState.
     */
    public static final int Type_loading_Progress = 0X001; // 加载中
    public static final int Type_No_More = 0X002;// 显示无更多数据
    public static final int Type_Request_Failed = 0X003;// 显示请求失败
    public static final int Type_Load_More = 0X004;// 显示正在加更多

    private CashDetailAdapter adapter;
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.srf_refresh)
    public SwipeRefreshLayout srf_refresh;
    /**
     * Page 1 replaces the list and fills the header; higher pages only append.
     */
    private int pageIndex = 1;
    /**
     * Also guards paging. It is set true before the next page is requested, so repeated idle
     * events do not request again. A successful response with 10 or more items clears it, and so
     * does a later page that fails.
     */
    private boolean lastPage = false;
    @BindView(R.id.tv_total_num)
    public TextView tv_total_num;
    @BindView(R.id.tv_unit)
    public TextView tv_unit;
    private int cashType;

    @Override
    public void setAppTheme() {

    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // lastPage is not cleared here; the page-1 response sets it again from its size.
                pageIndex = 1;
                requestData();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll and read when scrolling stops, so it holds the last item
            // seen on screen.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with 10 items the last visible position is 9, and 9 + 1 == 10
                    // starts the next request.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!lastPage) {
                            lastPage = true;
                            pageIndex++;
                            requestData();
                            LogUtil.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void initView() {
        adapter = new CashDetailAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Without the extra, cashType stays 0; only 1 picks the RMB unit label in onSuc.
        if (getIntent() != null)
            cashType = getIntent().getIntExtra("cash_type", 0);
        mLoadingView.showLoading();
    }

    /**
     * For example, 10 or more items give the load-more footer and 7 items give the no-more footer.
     * A negative size matches neither branch and leaves the footer unchanged.
     */
    private void updateFooterState(int size) {
        if (size >= 10)
            adapter.setFooterState(Type_Load_More);
        else if (size >= 0 && size < 10)
            adapter.setFooterState(Type_No_More);
    }

    private void requestData() {
        HttpClient.getInstance().create(GiftService.class)
                .getCashDetail(cashType, pageIndex).enqueue(new RequestCallback<BaseEntity<GiftCashDetailEntity.DataEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<GiftCashDetailEntity.DataEntity>> call, Throwable cause, int errCode) {
                srf_refresh.setRefreshing(false);
                if (pageIndex > 1) {
                    // A later page: the list stays and the next scroll to the end asks for it again.
                    pageIndex--;
                    lastPage = false;
                    adapter.setFooterState(Type_Request_Failed);
                    return;
                }
                // First page failed: the full failed view is shown, and tapping it retries from
                // page 1.
                mLoadingView.showFailed(errCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        requestData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<GiftCashDetailEntity.DataEntity> data, int ret) {
                srf_refresh.setRefreshing(false);
                if (pageIndex > 1) {
                    // A later page: the list stays and the next scroll to the end asks for it again.
                    pageIndex--;
                    lastPage = false;
                    adapter.setFooterState(Type_Request_Failed);
                    return;
                }
                // A non-success return code on page 1 is shown as the no-data empty view.
                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
            }

            @Override
            public void onSuc(BaseEntity<GiftCashDetailEntity.DataEntity> data) {
                srf_refresh.setRefreshing(false);
                try {
                    // Only ret 0 with data present changes the screen; any other response just
                    // stops the refresh spinner.
                    if (data.getRet() == 0 && data.getData() != null) {
                        mLoadingView.dismissLoadingView();
                        GiftCashDetailEntity.DataEntity entity = data.getData();
                        if (pageIndex == 1) {
                            tv_total_num.setText(entity.getTotal());
                            if (cashType == 1) {
                                //人民币单位
                                tv_unit.setText(getResources().getString(R.string.rmb_unit));
                            } else {
                                tv_unit.setText(AppConfig.getInstance().getCurrencyUnit());
                            }
                        }

                        if (pageIndex == 1) {
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> list = entity.getList();
                            // An empty first page shows the empty view and leaves whatever the
                            // adapter held before.
                            if (list != null && list.size() > 0) {
                                adapter.setData(list);
                            } else {
                                mLoadingView.showEmpty(true, getResources().getString(R.string.cash_detail_no_data));
                            }
                        } else {
                            List<GiftCashDetailEntity.DataEntity.CashDetailData> list = entity.getList();
                            if (list != null) {
                                adapter.addData(list);
                            }
                        }
                        // A null list counts as 0. For example, 10 items keep paging open
                        // (lastPage false), while 4 items mark the end (lastPage true).
                        int size = entity.getList() == null ? 0 : entity.getList().size();
                        updateFooterState(size);
                        if (size < 10) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                        }

                    }
                } catch (Exception e) {
                    // Any exception while showing the response is printed and dropped; the refresh
                    // spinner was already stopped above.
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {

            }


        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(R.layout.activity_cash_detail);
        ButterKnife.bind(this);
        setSlideBack();
        // initView must run first, since the callbacks and scroll listener use adapter,
        // layoutManager and cashType, and it shows the loading view that the callbacks dismiss or
        // replace.
        initView();
        requestData();
        initListener();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }
}
