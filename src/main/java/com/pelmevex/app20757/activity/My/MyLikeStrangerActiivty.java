/*
 * Lists, one page at a time, the likes for the user whose uid arrives in the intent, in a
 * RecyclerView with pull-to-refresh and load-more on scroll. loadData asks MyLikeRequest for the
 * current page, and its callback appends the results to dataList, advances page and sets the
 * adapter's footer state. onAfter clears isLoading and stops the refresh spinner. A refresh resets
 * page and hasMore and sets isRefreshing, so the next non-empty result replaces the list instead
 * of extending it. The adapter also gets MyLikeHandler, which reloads on message 1103 while the
 * activity is alive.
 */
package com.pelmevex.app20757.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.api.MyLikeRequest;
import com.pelmevex.app20757.activity.My.adapter.MyLikeStrangerAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.http.EntityCallback;
import com.pelmevex.app20757.entity.my.MyLikeEntity;
import okhttp3.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MyLikeStrangerActiivty extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout finishLayout;

    private MyLikeStrangerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private MyLikeRequest<MyLikeEntity> api;
    /**
     * Backing list handed to the adapter. handleResult clears it or appends to it, then calls
     * notifyDataSetChanged.
     */
    private List<MyLikeEntity.MyLikeData> dataList;
    /**
     * Becomes false once a page comes back empty and true again on refresh. The scroll listener
     * checks it before requesting more.
     */
    private boolean hasMore = true;
    /**
     * Set before each request and cleared in onAfter, so scrolling does not start a second request
     * while one is running.
     */
    private boolean isLoading = false;
    /**
     * Built together with the activity and passed to the adapter.
     */
    private MyLikeHandler handler = new MyLikeHandler(MyLikeStrangerActiivty.this);
    /**
     * 1-based number of the page sent with the next request.
     */
    private int page = 1;
    private int userId = 0;
    /**
     * Set by pull-to-refresh and cleared once a non-empty page has replaced dataList.
     */
    private boolean isRefreshing = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like_stranger);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        finishLayout = (LinearLayout) findViewById(R.id.rl_finish);
        if (getIntent() != null) {
            userId = getIntent().getIntExtra("uid", 0);
        }
        // A missing uid extra reads as 0, so the screen closes before the list is set up or any
        // request is sent.
        if (userId == 0) {
            Toast.makeText(mContext, "uid不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        dataList = new ArrayList<MyLikeEntity.MyLikeData>();
        adapter = new MyLikeStrangerAdapter(this, dataList, handler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        setListeners();
        loadData();
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    private void setListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                page = 1;
                hasMore = true;
                loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Last visible adapter position, refreshed on every scroll event and read when
            // scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped on the last adapter item, no
                // request is running and more pages may exist. For example, with 11 items the last
                // visible position must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == adapter.getItemCount() && hasMore && !isLoading) {
                    // The footer switches to state 1103 before the request starts.
                    adapter.setFooterState(1103);
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData() {
        // The request object is created once and reused for every later page.
        if (api == null) {
            api = new MyLikeRequest<MyLikeEntity>();
        }
        isLoading = true;
        api.getMyLikeList(userId, page, new EntityCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((MyLikeEntity) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                isLoading = false;
                // Ends the pull-to-refresh spinner once the request has finished.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request call, Exception e, int id) {
                // A request error shows the failure on the loading view with a retry that calls
                // loadData again. Without a loading view, the list footer shows state 1106
                // instead.
                if (null != mLoadingView) {
                    mLoadingView.showFailed(id);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }else {
                    adapter.setFooterState(1106);
                }
            }

            public void handleResult(MyLikeEntity response) {
                super.onSuccess(response);
                // A non-zero ret is handled like a request error, and the ret code is passed to
                // the failure view.
                if (response.getRet() != 0){
                    if (null != mLoadingView) {
                        mLoadingView.showFailed(response.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }else {
                        adapter.setFooterState(1106);
                    }
                } else {
                    // Any successful response hides the loading view if it is still shown.
                    if (mLoadingView != null && mLoadingView.isShown()) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (response.getData() != null && response.getData().size() > 0) {
                        // The first non-empty page after a pull-to-refresh replaces the old items
                        // instead of adding to them.
                        if (isRefreshing) {
                            dataList.clear();
                            isRefreshing = false;
                        }
                        dataList.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                        // The page advances only after a non-empty result, e.g. from 1 to 2.
                        page++;
                        adapter.setFooterState(1104);
                    } else {
                        //没有更多数据
                        adapter.setFooterState(1105);
                        // Stops further load-more requests until the next pull-to-refresh.
                        hasMore = false;
                        // The empty state is shown only when the adapter's single item has view
                        // type 1203.
                        if (adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {//首次加载就没更多数据
                            mLoadingView.showEmpty(R.mipmap.draft_empty, "成为第一次喜欢TA的人吧～", true);
                        }
                    }
                }
            }
        });

    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the list when the activity is destroyed.
        recyclerView.setAdapter(null);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Static class that holds the activity only through a WeakReference, so messages still queued
     * do not keep a destroyed activity reachable.
     */
    public static class MyLikeHandler extends Handler {

        private WeakReference<MyLikeStrangerActiivty> activityRef;

        MyLikeHandler(MyLikeStrangerActiivty activityRef) {
            this.activityRef = new WeakReference<MyLikeStrangerActiivty>(activityRef);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyLikeStrangerActiivty activity = activityRef.get();
            // Messages are ignored once the activity has been collected or is finishing, and only
            // what 1103 triggers a reload.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case 1103: {
                        activity.loadData();
                        break;
                    }
                }
            }
        }
    }

}
