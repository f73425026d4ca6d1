/*
 * Lists the user's red packets page by page from RedPacketService, using the "type" extra (0 when
 * absent). The shared state is page, the loading flag and the adapter's footer state. init and
 * pull-to-refresh fetch page 1. loadMore, reached by scrolling to the end or by a handler message,
 * raises page and fetches it. A success replaces the rows for page 1, or appends them for a later
 * page, and then sets the footer. A failure shows on the whole screen for page 1, or rolls page
 * back and marks the footer. RedPacketStateEvent from the app bus updates one row in place.
 */
package com.pelmevex.app20757.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.adapter.RedPacketListAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.RedPacketStateEvent;
import com.qianfanyun.base.entity.my.RedPacketListEntity;

import java.util.List;

import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.api.RedPacketService;
import shared.base.core.callback.RequestCallback;

/**
 * 红包记录: the signed-in user's red packets (the wallet opens it with type 1, a reward red packet
 * with type 0), ten a page; the adapter's footer asks for the next page (1103) and shows the state.
 */
public class RedPacketListActivity extends BaseActivity {

    /**
     * Getting at least this many rows sets the footer to 1104, which keeps scroll paging on. Fewer
     * rows set it to 1105. For example, 10 rows give 1104, and 7 rows give 1105.
     */
    private static final int PAGE_SIZE = 10;

    private RedPacketListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private int type;
    /**
     * Starts at 1. It is raised before a later page is fetched and lowered again if that fetch
     * fails, so the next try asks for the same page.
     */
    private int page = 1;
    /**
     * Set in getData and cleared in onAfter. Only loadMore checks it, so a pull-to-refresh still
     * calls getData while a page is loading.
     */
    private boolean loading;

    /**
     * Bound to the main looper, so loadMore runs on the main thread when the adapter sends 1103.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1103) {
                loadMore();
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Registered here and unregistered in onDestroy, so onEvent receives updates only while
        // this screen exists.
        MyApplication.getBus().register(this);
        type = getIntent().getIntExtra("type", 0);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.srf_refresh);
        refreshLayout.setOnRefreshListener(() -> {
            // Going back to page 1 makes onSuc replace the rows instead of appending them, and
            // makes a failure show on the whole screen.
            page = 1;
            getData();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RedPacketListAdapter(this, handler);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // Scroll paging needs all three: the list is idle, the footer is 1104, and the
                // last visible position is the adapter's final position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getFooterState() == 1104
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
        // The first load runs under the full-screen loading view, which onSuc dismisses or
        // replaces with the empty or failed state.
        mLoadingView.showLoading();
        getData();
    }

    private void loadMore() {
        if (loading) {
            return;
        }
        // Raised before the request. If page 2 fails, failed() puts page back to 1, so the next
        // loadMore asks for 2 again.
        page++;
        adapter.setFooterState(1103);
        getData();
    }

    private void getData() {
        loading = true;
        HttpClient.getInstance().create(RedPacketService.class).getRedPacketList(type, page)
                .enqueue(new RequestCallback<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> result) {
                        List<RedPacketListEntity.RedPacketEntity> list = result.getData();
                        if (page == 1) {
                            if (list == null || list.isEmpty()) {
                                // An empty first page returns before the footer line below, so the
                                // footer state is left unchanged.
                                mLoadingView.showEmpty(true, getString(R.string.red_packet_records_empty));
                                return;
                            }
                            mLoadingView.dismissLoadingView();
                            adapter.setData(list);
                        } else if (list != null) {
                            adapter.addData(list);
                        }
                        adapter.setFooterState(list != null && list.size() >= PAGE_SIZE ? 1104 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> result, int ret) {
                        // The reply's own text is shown as the failure message.
                        failed(() -> mLoadingView.showFailed(true, result.getText()));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> call, Throwable t, int code) {
                        failed(() -> mLoadingView.showFailed(code));
                    }

                    @Override
                    public void onAfter() {
                        // Ends the loading guard and stops the pull-to-refresh spinner.
                        loading = false;
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /** A failed first page shows on the whole screen (tap to retry); a later one on the footer. */
    private void failed(Runnable showOnScreen) {
        // A failed first page gets a retry tap that reloads page 1 under the loading view. page is
        // still 1, so nothing needs resetting.
        if (page == 1) {
            showOnScreen.run();
            mLoadingView.setOnFailedClickListener(v -> {
                mLoadingView.showLoading();
                getData();
            });
        } else {
            // Undoes loadMore's increment so the same page is asked for again, and marks the
            // footer 1106.
            page--;
            adapter.setFooterState(1106);
        }
    }

    /**
     * Receives RedPacketStateEvent from the app bus. The adapter looks the packet up by id and
     * changes its state.
     */
    public void onEvent(RedPacketStateEvent event) {
        adapter.updateStatus(event.getId(), event.getState());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
