/*
 * Shows the posts of one topic in a two-column staggered grid under a topic header card, and can
 * open that topic's tag page. initData registers for bus events, builds the views and listeners,
 * then loadCachedData shows any cached first page before loadData asks the network. Every load
 * sends the shared page and cursor fields; the callback stores the returned cursor and passes the
 * data to bindData, which either replaces the list (page 1) or appends to it, then advances page.
 * Refresh paths (swipe, bus events, scroll-to-top) reset page and cursor first, and resetPaging
 * also cancels the in-flight call.
 */
package com.pelmevex.app20757.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Pai.PaiTagActivity;
import com.pelmevex.app20757.base.BaseColumnFragment;
import com.pelmevex.app20757.entity.home.HomeTopicEntity;
import com.pelmevex.app20757.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app20757.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app20757.util.ValueUtils;
import com.pelmevex.app20757.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app20757.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import app.client.core.event.AccountChangeEvent;
import lib.base.app.event.channel.ChannelTabRefreshEvent;
import lib.app.core.widget.preload.LoadMoreListener;
import shared.base.core.callback.RequestCallback;
import lib.core.net.api.TopicService;
import lib.core.storage.cache.DiskCache;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.common.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtil;
import lib.tools.util.prefs.SharedPrefs;

import retrofit2.Call;

/**
 * 话题：用来展示单一话题下的帖子
 */

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "HomeTopicFragment";
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout topLayout;
    private RImageView topicIcon;
    private TextView topicNameView;
    private TextView topicContentView;
    private CoordinatorLayout coordinatorLayout;
    private ColumnTopicAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private DiskCache cache;
    private String cacheKey = null;
    /**
     * Next page to request; bindData advances it after each bound response, and every refresh path
     * sets it back to 1.
     */
    private int page = 1;
    /**
     * Paging cursor sent with each request; "0" is used for the first page, and each successful
     * response replaces it with getCursors().
     */
    private String cursor = "0";
    /**
     * True from the start of loadData until onAfter; the load-more listener reports it through
     * isLoading().
     */
    private boolean loading = false;
    private boolean hasMore = true;
    private CommonBehavior commonBehavior;
    /**
     * Latest feed request, kept so resetPaging can cancel it before a new first-page load.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;

    @Override
    public int getLayoutId() {
        // Reads the channel flag before the layout id is returned, so initViews and the listeners
        // later see the value newInstance stored.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from the first page with the "0" cursor, so bindData
        // replaces the list instead of appending.
        page = 1;
        cursor = "0";
        loadData();
    }

    @Override
    public void initData() {
        loadingView.showLoading(false);
        // Registers only when not already registered, so a recreated view does not subscribe
        // twice; onDestroyView unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initViews();
        initListeners();
        loadCachedData();
    }

    @Override
    public void onModuleUpdate(Module module) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(ChannelTabRefreshEvent event) {
        // Only the tab whose tag matches the event reacts, and only when the fragment sits inside
        // a channel.
        if (isInChannel && channelTab != null && event.getTag().equals(channelTab.getTag())) {
            resetPaging();
            scrollToTop();
            loadData();
        }
    }

    public void onEvent(AccountChangeEvent event) {
        // A changed account reloads from page 1 and shows the spinner while it does.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onPageVisible() {
        super.onPageVisible();
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            // Skipped while a refresh is already running, so repeated taps do not queue duplicate
            // reloads; the reload itself waits 500 ms after the scroll.
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // The array is sized for the grid's two spans; only the first span's position is
                // checked.
                int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(new int[2]);
                // A list deep past item 11 jumps to 11 first, so the smooth scroll animates over
                // at most 11 items instead of the whole list.
                if (firstVisibleItems[0] > 11) {
                    recyclerView.scrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetPaging();
                            loadData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 before initViews has found the view.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void cancelRequest() {
        if (cache != null) {
            // Drops this tab's cached first page, so a later loadCachedData finds nothing and
            // loads from the network.
            cache.remove(cacheKey);
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void initExtraViews() {

    }

    private void loadCachedData() {
        cache = DiskCache.get(context);
        // cacheKey is already set here because initData runs initViews before this method.
        Object fromCache = cache.getAsObject(cacheKey);
        // A cached HomeTopicEntity.DataEntity clears the whole cache, not only this key. The
        // second read then returns null, and the fragment falls through to a plain network load.
        if (fromCache instanceof HomeTopicEntity.DataEntity) {
            /**处理老版本的缓存数据，安装新版本进来的时候，老版本的数据可能会导致解析异常**/
            cache.clear();
        }
        fromCache = cache.getAsObject(cacheKey);

        // Only a non-empty cached feed is shown; a null entry or an empty feed goes straight to
        // the network.
        final ModuleDataEntity.DataEntity topic = fromCache != null ? (ModuleDataEntity.DataEntity) fromCache : null;
        if (topic != null && topic.getFeed() != null && topic.getFeed().size() != 0) {
            page = 1;
            // Cached data is bound with isCache false, so it is not written back to the cache.
            bindData(topic, false);
            // bindData advanced page to 2, so it is set back to 1; the network load then asks for
            // page 1 again and replaces the cached list, e.g. page 1 → 2 → 1 → request page 1.
            page = 1;
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        } else {
            loadData();
        }

    }

    private void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerview_topic);
        topLayout = (LinearLayout) getRootView().findViewById(R.id.ll_topic_top);
        topicIcon = (RImageView) getRootView().findViewById(R.id.smv_topic);
        topicNameView = (TextView) getRootView().findViewById(R.id.tv_topic_name);
        topicContentView = (TextView) getRootView().findViewById(R.id.tv_topic_content);
        coordinatorLayout = (CoordinatorLayout) getRootView().findViewById(R.id.nested_coordinatorlayout);
        initExtraViews();
        // One cache entry per tab, e.g. tabId 5 gives "topic_cache_key5".
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ColumnTopicAdapter(context);
        // Two columns stacked vertically; the first-visible lookups elsewhere pass arrays of this
        // span count.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Attaches the scroll behaviour to the topic header with these offset, threshold, duration
        // and easing values; the scroll-to-top methods call show() on it to bring the header back.
        commonBehavior = CommonBehavior.from(topLayout)
                .setMinOffset(80)
                .setInChannel(isInChannel)
                .setScrollThreshold(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        if (isInChannel) {
            // Inside a channel the swipe layout is enabled once here, turned off when the parent
            // handles refreshing; the scroll listener below leaves it alone in that case.
            swipeRefreshLayout.setEnabled(!useParentRefresh());
        }
    }

    private void initListeners() {
        // 第一次进入的时候，显示加载进度条
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // 下拉刷新控制处理
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 滚动时检测状态
                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh works only when the list cannot scroll
                    // further up, i.e. it is at the top.
                    swipeRefreshLayout.setEnabled(!HomeTopicFragment.this.recyclerView.canScrollVertically(-1));//顶部是否需要刷新
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });



        // 触发更多
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Marks loading before the request so the loader's isLoading() check blocks a
                // second trigger at once; the adapter footer is set to state 1103.
                loading = true;
                adapter.setFooterState(1103);
                loadData();
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                // Becomes false once a response has no module data, which stops further load-more
                // triggers until a later successful load sets it true.
                return hasMore;
            }

            @Override
            public int getPreloadCount() {
                // Preload count of 4 handed to RecyclerViewMoreLoader.
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }
        }));
    }

    /**
     * 创建HomeTopicFragment实例
     *
     * @return HomeTopicFragment
     */
    public static HomeTopicFragment newInstance(int tabId, int columnId, boolean isInchannel, ChannelAuthEntity channelAuthEntity) {
        // The channel flag is read back in getLayoutId.
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", columnId);
        bundle.putBoolean("is_in_channel", isInchannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 绑定数据
     *
     * @param topic，该参数用于绑定数据
     * @param isCache，来判断是否加入缓存
     */
    private void bindData(final ModuleDataEntity.DataEntity topic, boolean isCache) {
        if (topic != null) {
            // Only the first page sets up the header, writes the cache and replaces the adapter
            // data; later pages are appended.
            if (page == 1) {
                ModuleDataEntity.DataEntity.ExtEntity extEntity = topic.getExt();
                if (extEntity != null) {
                    final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topicEntity = extEntity.getTopic();
                    if (topicEntity != null) {
                        if (topicEntity.getShow_entrance() == 1) {
                            topLayout.setVisibility(View.VISIBLE);
                            // With the header shown, the list gets 70 dp of top padding so its
                            // first row starts below the card; without it the padding returns to
                            // 0.
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                        }
                        ImageLoader.INSTANCE.loadImage(topicIcon, topicEntity.getIcon(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());

                        topicNameView.setText(topicEntity.getName());
                        topicContentView.setText(topicEntity.getJoin_img_numStr());


                        topLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                // The topic id is passed as a string, e.g. id 42 becomes "42".
                                intent.putExtra("tag_id", "" + topicEntity.getId());
                                startActivity(intent);
                            }
                        });
                    }
                }

                // Only first-page network data reaches the cache; cached data is bound with false
                // and later pages never reach this branch.
                if (isCache) {
                    cache.put(cacheKey, topic);
                }
                adapter.setData(topic);
            } else {
                adapter.addData(topic);
            }
            page++;//加载第二页，这里的增加，虽然放在最后，但在加载更多的时候，因为有加锁，还是不受影响的！
        } else {
            // A null response body shows the empty view and leaves page unchanged.
            loadingView.showEmpty(false);
        }
    }

    public void loadData() {
        loading = true;
        // Captures the page this request asks for, so the callback can line up page with the
        // response even if page changed while the call was pending.
        final int requestPage = page;
        // Stored selection name, sent as "" when none was saved.
        String select_name = SharedPrefs.getInstance().getString("select_name", "");
        call = HttpClient.getInstance().create(TopicService.class)
                .getTopicFeed(tabId, channelId, page, cursor, select_name, ValueUtils.INSTANCE.getRequestParam());
        call.enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> topic) {
                try {
                    // Restores the requested page before binding, so bindData's page-1 check
                    // (replace vs append) matches this response; e.g. a page-3 response is
                    // appended and page becomes 4.
                    page = requestPage;
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (topic.getData() != null) {
                        onDataReceived(topic.getData());
                        // Whether the response carries module data decides hasMore and the footer
                        // state (1104 when true, 1105 when false).
                        if (topic.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // An empty first page of a known topic shows the empty view and returns,
                        // so neither the cursor nor the list nor the cache is updated; inside a
                        // channel with parent refresh the empty view is not shown.
                        if (page == 1 && !topic.getData().hasModuleData() && topic.getData().getExt() != null && topic.getData().getExt().getTopic() != null) {
                            if (isInChannel) {
                                if (!useParentRefresh()) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }
                        cursor = topic.getData().getCursors();
                        bindData(topic.getData(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                try {
                    // Return code 1211 shows the pai_topic_error message; other codes show the
                    // failed view with a retry button only on page 1.
                    if (ret == 1211) {
                        loadingView.showEmptyWithMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        if (page == 1) {
                            loadingView.showFailed(false, t.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int ret) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A failed later page only resets the footer to state 1104, keeping the loaded
                    // items; only a first-page failure replaces them with the failed view and a
                    // retry that reloads.
                    if (requestPage > 1) {
                        adapter.setFooterState(1104);
                        return;
                    }
                    loadingView.showFailed(false, ret);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            loadData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onAfter() {
                try {
                    // Runs after every outcome, so loading is cleared even when onSuc returned
                    // early or an exception was caught.
                    loading = false;
                    onRequestFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void resetPaging() {
        // Back to the first page and the "0" cursor; the pending call is cancelled so its late
        // result cannot be bound over the new load.
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(new int[2]);
            // With more than 11 items above, the list jumps to item 11 first and then to the top.
            if (firstVisibleItems[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }

    }
}
