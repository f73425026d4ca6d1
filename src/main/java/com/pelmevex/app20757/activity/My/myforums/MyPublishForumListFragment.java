/*
 * Lists a paged feed in a RecyclerView driven by a VirtualLayoutManager and an
 * InfoFlowDelegateAdapter. init wires pull-to-refresh, scroll-to-end paging and retry taps, then
 * requests the first page. Every path funnels into loadData, which asks
 * ForumService.getMyForumList for the current page. The shared fields page and loading coordinate
 * requests, and a response is applied only if page has not moved since the request was sent. A
 * RefreshMyForumEvent from the app bus, registered in init and unregistered in onDestroy, restarts
 * from page 1.
 */
package com.pelmevex.app20757.activity.My.myforums;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import core.app.module.event.forum.RefreshMyForumEvent;
import lib.core.net.api.ForumService;
import shared.base.core.callback.RequestCallback;

import lib.common.http.HttpClient;

import retrofit2.Call;

public class MyPublishForumListFragment extends BaseFragment {

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter delegateAdapter;
    /**
     * True while the request for the current page is pending, which stops scroll paging from
     * firing another request.
     */
    private boolean loading = false;
    /**
     * One-based page of the latest request: 1 means replace the list, and a higher value means
     * append.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publish_forum_list;
    }

    @Override
    public void init() {
        // Registered here and released in onDestroy so the bus stops reaching a destroyed
        // fragment.
        MyApplication.getBus().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 even while a load is pending; the older response is
                // then discarded by the requestPage check.
                page = 1;
                loadData();
            }
        });

        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if(recyclerView.getItemAnimator() != null){
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        // The divider reads the delegate adapter's sub-adapters, so it must be created after
        // delegateAdapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops with the final item on screen. For example, with
                // 21 items a last visible position of 20 gives 20 + 1 == 21. The adapter must also
                // report that it can load more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findLastVisibleItemPosition() + 1 == delegateAdapter.getItemCount())
                        && delegateAdapter.canLoadMore()) {
                    if (!loading) {//加载更多过程
                        loading = true;
                        page++;
                        delegateAdapter.setFooterState(1103);
                        loadData();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Retry and empty taps reload whatever page is current rather than resetting to 1.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(false);
                loadData();
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    public void loadData() {
        loading = true;
        // Captured so each callback can tell whether page moved while this request was in flight.
        // For example, if page 2 is pending when a refresh sets page to 1, requestPage 2 differs
        // from page 1 and the late page-2 result is dropped.
        final int requestPage = page;
        HttpClient.getInstance().create(ForumService.class)
                .getMyForumList(0, page)
                .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> infoFlowEntity) {
                        // Any exception during handling, such as one from a null getData(), is
                        // caught and printed rather than propagated.
                        try {
                            if (requestPage != page) {
                                return;
                            }
                            if (infoFlowEntity.getRet() == 0) {
                                mLoadingView.dismissLoadingView();
                                // Data counts as present if any of the top, head or feed lists has
                                // entries; only an all-empty first page shows the empty view.
                                if ((infoFlowEntity.getData().getTop() != null && infoFlowEntity.getData().getTop().size() > 0) ||
                                        (infoFlowEntity.getData().getHead() != null && infoFlowEntity.getData().getHead().size() > 0) ||
                                        (infoFlowEntity.getData().getFeed() != null && infoFlowEntity.getData().getFeed().size() > 0)) {
                                    delegateAdapter.setFooterState(1104);
                                } else {
                                    delegateAdapter.setFooterState(1105);
                                    if (page == 1) {
                                        mLoadingView.setEmptyText("空空如也~还没发过贴哦~", false);
                                        mLoadingView.showEmptyView();
                                    }
                                }
                                // Page 1 clears the adapter with notification before adding, so a
                                // refresh replaces the list; later pages append.
                                if (page == 1) {
                                    delegateAdapter.cleanDataWithNotify();
                                    delegateAdapter.addData(infoFlowEntity.getData());
                                } else {
                                    delegateAdapter.addData(infoFlowEntity.getData());
                                }
                            } else {
                                // A nonzero ret on page 1 hands the error to the loading view; on
                                // later pages the footer state is set again to 1106.
                                delegateAdapter.setFooterState(3);
                                if (page == 1) {
                                    mLoadingView.showRetFailed(false, infoFlowEntity.getRet());
                                } else {
                                    delegateAdapter.setFooterState(1106);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                        try {
                            if (requestPage != page) {
                                return;
                            }
                            // A network failure gets the same footer state as a failed later page;
                            // only page 1 also switches to the full-screen network error.
                            delegateAdapter.setFooterState(1106);
                            if (page == 1) {
                                mLoadingView.showNetworkFailed(errCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> infoFlowEntity, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        try {
                            if (swipeRefreshLayout != null) {
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                            if (requestPage == page) {
                                loading = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler that restarts from page 1, replacing the list once the response arrives.
     */
    public void onEvent(RefreshMyForumEvent event) {
        page = 1;
        loadData();
    }
}
