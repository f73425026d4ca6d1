/*
 * Shows a home-screen column of forum feed modules in a RecyclerView, with a forum header card
 * above the list. initData prepares a per-tab disk cache and the views, shows any cached first
 * page, and then requests page 1. Every load path (swipe refresh, scroll-triggered load more,
 * channel refresh events, refreshForum, scrollAndRefresh and handler message 1) goes through
 * requestForumPage. These paths share the page, cursor, hasMore and loadingMore fields, and some
 * reset them first. A successful response advances page and cursor. A failed first page falls back
 * to the cached copy or to a retry view, and onAfter clears the busy flags so that another load
 * can start.
 */
package com.pelmevex.app20757.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.base.BaseColumnFragment;
import com.pelmevex.app20757.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app20757.util.ValueUtils;
import com.pelmevex.app20757.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app20757.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.base.app.event.channel.ChannelTabRefreshEvent;
import lib.app.core.widget.preload.LoadMoreListener;
import lib.core.net.api.ForumService;
import shared.base.core.callback.RequestCallback;
import lib.core.storage.cache.DiskCache;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.common.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.util.LogUtil;
import lib.base.util.StringUtil;
import lib.tools.util.prefs.SharedPrefs;

import retrofit2.Call;

/**
 * Column fragment whose layout and lifecycle hooks come from BaseColumnFragment; the fields below
 * are bound by ButterKnife from fragment_home_forum.
 */
public class HomeForumFragment extends BaseColumnFragment {

    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_forum)
    public RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    public TextView tv_describe;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    public RelativeLayout rl_top_forum;

    /**
     * Created in initViews and shared with the adapter and both scroll listeners, which query
     * visible positions through it.
     */
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;
    /**
     * Animates the top forum card between offsets 80 and 100; refreshForum and scrollAndRefresh
     * call show() to bring the card back.
     */
    private CommonBehavior behavior;
    public CoordinatorLayout mainContent;

    /**
     * Serves as the threshold for a full page in updateFooterState and as the jump position in
     * scrollToTop.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Starts true and is cleared the first time scrolling settles to idle; nothing in this class
     * sets it back to true.
     */
    private boolean searchBarShown = true;

    /**
     * The page is 1-based and advances only after a successful response, so a failed load-more
     * asks for the same page again. The cursor is replaced by the server's value after each
     * successful page.
     */
    private int page = 1;
    private String cursor = "0";
    /**
     * Holds -1 until a response or the cache supplies forum info; the header click is ignored
     * while it is -1.
     */
    private int fid = -1;

    /**
     * Set by onLoadMore and cleared in onAfter; while it is true, the load-more listener reports
     * that a load is busy.
     */
    private boolean loadingMore;
    private boolean hasMore = true;

    /**
     * Holds the latest request so that resetRequest can cancel it before a new page-1 load starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Built from tabId in initData, so each tab keeps its own cached first page.
     */
    public String cacheKey = null;
    private DiskCache cacheManager;
    /**
     * The most recent copy read from the disk cache; showCachedForum reads it and requires it to
     * be non-null.
     */
    private ModuleDataEntity.DataEntity cachedData;

    // Message 1 reloads the current page.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes other than 1 are ignored; the same handler also posts the delayed
            // dismissal in requestForumPage.
            if (msg.what == 1) {
                requestForumPage(page);
            }
        }
    };
    /**
     * Sets the footer from the number of cached feed items. For example, 20 or more items give
     * state 1104 with hasMore true, while 7 items give 1105 with hasMore false. A negative size
     * changes neither the footer nor hasMore.
     */
    private void updateFooterState(int dataSize) {
        if (dataSize >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (dataSize >= 0 && dataSize < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }
    /**
     * Sends tabId, channelId, the current page and cursor, the saved "select_name" preference
     * (empty string by default) and the shared request params. The request itself uses the page
     * field; pageIndex is read only in onFail, to decide whether to fall back to the cache.
     */
    private void requestForumPage(final int pageIndex) {
        String first_level = SharedPrefs.getInstance().getString("select_name","");
        call = HttpClient.getInstance().create(ForumService.class).getHomeForumData(tabId, channelId, page, cursor, first_level, ValueUtils.INSTANCE.getRequestParam());
        call.enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Only ret 0 with non-null data counts as success; any other result sets
                    // footer 1106 and may use the cache.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        // Whether more pages exist is judged by whether the response carries
                        // module data, not by how many items it has.
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // The page field still reads 1 here for a refresh or first load, so the
                        // list is replaced and the cache rewritten rather than appended to.
                        if (page == 1) {
                            handleColumnData(entity.getData());
                            // A first page with no modules but with forum data shows the empty
                            // state and returns early. The cache, the header card, the page and
                            // the cursor all stay untouched. When a parent view handles refresh in
                            // a channel, the loading view is only dismissed.
                            if (!entity.getData().hasModuleData()
                                    && entity.getData().getExt() != null
                                    && entity.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!hasParentRefresh()) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoading();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            // The old rows are cleared first so cached or earlier pages do not
                            // remain under the fresh data; only a non-empty page 1 is written to
                            // the cache.
                            adapter.cleanDataWithNotify();
                            cacheManager.put(cacheKey, entity.getData());
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        if (entity.getData().getExt() != null) {
                            HomeColumnForumExt forumInfo = entity.getData().getExt().getForumInfo();
                            if (forumInfo != null) {
                                // A show_entrance of 1 reveals the card and pads the list top by
                                // 70dp so the first rows sit below it. Any other value hides the
                                // card and removes that padding.
                                if (forumInfo.getShow_entrance() == 1) {
                                    rl_top_forum.setVisibility(View.VISIBLE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(mContext,70.0F),
                                            recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

                                } else {
                                    rl_top_forum.setVisibility(View.GONE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), 0,
                                            recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());

                                }
                                tv_forum_name.setText(forumInfo.getFname());
                                tv_describe.setText(forumInfo.getDescrip());
                                // An empty logo leaves whatever image is already shown; a failed
                                // load shows the default forum icon.
                                if (!StringUtil.isEmpty(forumInfo.getLogo())) {
                                    ImageLoader.INSTANCE.load(img_forum,
                                            forumInfo.getLogo(),
                                            ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default)
                                                    .errorImage(R.mipmap.icon_forum_default)
                                                    .build());
                                }
                                fid = forumInfo.getFid();
                            }
                        }

                        // Dismissal is delayed 200 ms after the adapter update.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoading();
                            }
                        }, 200);
                        // For example, after page 1 succeeds, page becomes 2 and cursor takes the
                        // server's value, and both are sent by the next load-more.
                        cursor = entity.getData().getCursors();
                        page++;
                    } else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, entity.getRet());
                                // The retry reuses the page field, which is still 1 because failed
                                // responses never advance it.
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestForumPage(page);
                                    }
                                });
                            } else {
                                showCachedForum();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // A ret of 1211 only shows the topic error text; it leaves the footer alone
                    // and skips the cache fallback.
                    if (ret == 1211) {
                        loadingView.showErrorText(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, entity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestForumPage(page);
                                    }
                                });
                            } else {
                                showCachedForum();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                try {
                    // Unlike the other callbacks, this one checks the page number captured when
                    // the request was made.
                    if (pageIndex == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                        if (cachedData == null) {
                            loadingView.showFailed(false, errorType);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestForumPage(page);
                                }
                            });
                        } else {
                            showCachedForum();
                        }
                    } else {
                        // A failed later page only marks the footer; page is not advanced, so the
                        // next load-more repeats it.
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Stops the spinner and clears loadingMore so that RecyclerViewMoreLoader can
                    // start another load, then lets the base class finish its loading state.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    finishLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the header text, logo and fid from cachedData but does not change the card's
     * visibility or the list padding. It replaces the list with the cached page and sets the
     * footer from that page's feed size; callers must ensure cachedData is non-null.
     */
    private void showCachedForum() {
        HomeColumnForumExt forumInfo = cachedData.getExt() == null ? null : cachedData.getExt().getForumInfo();
        if (forumInfo != null) {
            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            if (!StringUtil.isEmpty(forumInfo.getLogo())) {
                ImageLoader.INSTANCE.load(img_forum,
                        forumInfo.getLogo(),
                        ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default)
                                .errorImage(R.mipmap.icon_forum_default)
                                .build());
            }
            fid = forumInfo.getFid();
        }
        loadingView.dismissLoading();
        adapter.cleanDataWithNotify();
        adapter.addData(cachedData);
        updateFooterState(cachedData.getFeed().size());
    }

    /**
     * Needs the ButterKnife views and getView(), so it runs from initData after the layout exists.
     * It wires the list, the adapter, the refresh colours, the scroll listeners and the header
     * click.
     */
    private void initViews() {
        mainContent = getView().findViewById(R.id.main_content);
        behavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel).setMinOffset(80)
                .setMaxOffset(100).setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true); // 设置是否允许最大回收，减少缓存对象
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 stops item updates from cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        adapter = new InfoFlowDelegateAdapter(mContext,
                recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider is built from the adapter's sub-adapters so spacing follows each module's
        // own adapter.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resets to page 1 and cancels any pending call, shows the cached page at
                        // once if one exists, and then fetches fresh data.
                        resetRequest();
                        cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                        if (cachedData != null) {
                            showCachedForum();
                        }
                        requestForumPage(page);
                    }
                });
        // Inside a channel, swipe refresh stays off when a parent view provides refresh.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!hasParentRefresh());
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            @Override
            public void onScrollStateChanged(
                    RecyclerView recyclerView, int newState) {
                // When scrolling first comes to rest, the loading view is dismissed once.
                if (searchBarShown && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoading();
                    searchBarShown = false;
                    LogUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

                // Outside a channel, swipe refresh is enabled only while item 0 is fully visible.
                if (!isInChannel)
                swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                // A new load cannot start during a load-more or while the swipe spinner is active.
                return loadingMore || swipeRefreshLayout.isRefreshing();
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                loadingMore = true;
                adapter.setFooterState(1103);
                requestForumPage(page);
            }

            @Override
            public int getPreloadCount() {
                // A load is requested when the last 4 items come into view.
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }
        }));

        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forum plate screen opens only after a real fid is known; the fid travels as
                // a string extra.
                if (fid != -1) {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(fid));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Packs the tab position, channel id, channel flag and serializable channel auth into the
     * arguments. getLayoutId reads is_in_channel back from these arguments.
     */
    public static HomeForumFragment newInstance(int position, int id, boolean is_in_channel, ChannelAuthEntity channel_auth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", position);
        args.putInt("channel_id", id);
        args.putBoolean("is_in_channel", is_in_channel);
        args.putSerializable("channel_auth", channel_auth);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns paging to page 1 with cursor "0" and cancels the outstanding call; callers request
     * again afterwards.
     */
    private void resetRequest() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * When the list is far down, it first jumps to position PAGE_SIZE and then to 0. For example,
     * with position 150 visible it jumps to 20 and then to 0.
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void initData() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // For example, tabId 3 gives the key "forum_cache_key3".
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cacheManager = DiskCache.get(mContext);
        initViews();
        try {
            cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
            e.printStackTrace();
        }
        if (cachedData != null) {
            swipeRefreshLayout.setRefreshing(true);
            showCachedForum();
        }
        requestForumPage(page);
    }

    @Override
    public void saveCache() {
        // cacheManager is null until initData runs, so nothing is persisted before then.
        if (cacheManager != null) {
            cacheManager.persist(cacheKey);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until the views are bound, otherwise the measured height of the refresh
        // layout.
        if (swipeRefreshLayout == null) return 0;
        return swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageTag() {
        return pageTag;
    }

    @Override
    public void refreshForum() {
        try {
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRequest();
                        requestForumPage(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initData.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only inside a channel, and only when the event tag equals this fragment's channel tab
     * tag. It then resets paging, scrolls up and reloads page 1.
     */
    public void onEvent(ChannelTabRefreshEvent event) {
        if (isInChannel && channelTab != null) {
            if (event.getTag().equals(channelTab.getTag())) {
                resetRequest();
                scrollToTop();
                requestForumPage(page);
            }
        }
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            // isInChannel is set here from the arguments, defaulting to false; initViews and the
            // response handling depend on it.
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
    }

    @Override
    public void scrollAndRefresh() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetRequest();
                            requestForumPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Module config changes are ignored by this column.
     */
    @Override
    public void onModuleChanged(Module config) {

    }
}
