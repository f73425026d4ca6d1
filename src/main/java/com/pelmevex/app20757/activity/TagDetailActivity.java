/*
 * Shows a paged list of module data for the tag id and type read from the launching intent,
 * fetched with ModuleService.getTagDetail. init binds the views, builds the vlayout adapter and
 * starts the first fetch. After that, fetches come from three places: the failed-view click,
 * pull-to-refresh (which resets page to 1), and the scroll preloader (which advances page); a
 * footer click retries a failed later page. The fields page, loading and hasMore are shared
 * between those triggers and the response callbacks in getData. A first-page response clears the
 * adapter before adding; any later page is appended.
 */
package com.pelmevex.app20757.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.adapter.TagDetailAdapter;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;

import lib.app.core.widget.preload.LoadMoreCallback;
import lib.common.base.api.ModuleService;
import shared.base.core.callback.RequestCallback;
import lib.common.http.HttpClient;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {

    /**
     * Set true in onLoadMore and cleared in onAfter, so the scroll loader reports busy while a
     * request is in flight.
     */
    private boolean loading = false;
    /**
     * Set from whether the latest response had module data; false stops the scroll loader from
     * asking for more.
     */
    private boolean hasMore = true;
    /**
     * One-based page to request next; onFail steps it back when a later page fails.
     */
    private int page = 1;

    @BindView(R.id.back_tag_detail)
    public ImageView backIv;

    @BindView(R.id.title_tag_detail)
    public TextView titleTv;

    @BindView(R.id.share_tag_detail)
    public ImageView shareIv;

    @BindView(R.id.rv_tag_detail)
    public RecyclerView rv;

    @BindView(R.id.sw_tag_detail)
    public SwipeRefreshLayout swipeRefreshLayout;

    private VirtualLayoutManager layoutManager;
    private TagDetailAdapter adapter;
    private String tagId;
    private String type;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        try {
            // getStringExtra yields null for a missing extra, and that null is passed unchanged to
            // the request.
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        // The divider is built from the adapter's sub-adapter list, so it follows the modules the
        // adapter holds.
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // The first load shows the full-screen loading view; the failed-view click repeats it with
        // the current page, which stays 1 after a first-page failure.
        mLoadingView.showLoading(true);
        getData();

        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response take the requestPage == 1 branch, which clears
                // the old items before adding the new ones.
                page = 1;
                getData();
            }
        });
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // Example: with page 2 shown, scrolling sets page 3 and fetches it; if that fails,
                // onFail puts page back to 2 and sets footer 1106, so the footer click below asks
                // for 3 again.
                loading = true;
                adapter.setFooterState(1103);
                page++;
                getData();
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // Only footer state 1106 refetches. page was stepped back on failure, so advancing
                // it requests the failed page again.
                if (footerState == 1106) {
                    page++;
                    getData();
                }
            }
        });
    }

    /**
     * Overridden with an empty body, so the base theme hook does nothing on this screen.
     */
    @Override
    public void setAppTheme() {

    }

    private void getData() {
        // Captures the page at call time, so the callbacks act on the page that was asked for even
        // if page changes before the response arrives.
        final int requestPage = page;
        HttpClient.getInstance().create(ModuleService.class)
                .getTagDetail(tagId, requestPage, type)
                .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        // The null check covers unbind having already cleared swipeRefreshLayout.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Clearing loading here lets the scroll loader issue its next request.
                        loading = false;
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        // A failed later page only marks the footer and rewinds page; a failed
                        // first page replaces the screen with the failed view.
                        if (requestPage > 1) {
                            page = requestPage - 1;
                            adapter.setFooterState(1106);
                        } else {
                            mLoadingView.showFailed(true, httpCode);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int code) {
                        // A non-success return code shows the full failed view whatever page was
                        // asked for.
                        mLoadingView.showFailed(true, code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        // An empty page sets hasMore to false and footer 1105; any module data
                        // sets footer 1104 and allows more loading.
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            hasMore = false;
                            adapter.setFooterState(1105);
                        }
                        // On page 1, an empty result shows the empty view, and the old items are
                        // cleared before addData either way.
                        if (requestPage == 1) {
                            if (!entity.getData().hasModuleData()) {
                                mLoadingView.showEmpty(true);
                            }
                            adapter.cleanDataWithNotify();
                        }
                        adapter.addData(entity.getData());

                        // The title changes only when a non-empty tag name comes back; otherwise
                        // the layout's text stays.
                        if (!TextUtils.isEmpty(entity.getData().getExt().getTag_name())) {
                            titleTv.setText("" + entity.getData().getExt().getTag_name());
                        }
                    }
                });
    }


}
