/*
 * Lists the local circle feed in a RecyclerView laid out by a VirtualLayoutManager through an
 * InfoFlowDelegateAdapter, loading one page at a time. init sets up the bar and the list and
 * starts the first load; the scroll listener starts each later one. load and its callbacks share
 * the page number, server cursor, an in-flight flag and a has-more flag, so the scroll listener
 * never starts a second request while one is running. initTabBar then restyles the bar from the
 * skin module.
 */
package com.pelmevex.app20757.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.base.BaseHomeFragment;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.app.module.api.PaiService;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The local circle (本地圈): its feed of module items, paged as the list nears its end, under a bar
 * that its module of the skin config colours and titles. Outside the main tabs the bar has a back
 * button.
 */
public class PaiCustomFragment extends BaseHomeFragment {

    private TextView titleText;
    private RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;
    /**
     * The next page to ask for. It starts at 1 and rises only after a successful answer, so a
     * failed page is asked for again on the next scroll.
     */
    private int page = 1;
    /**
     * The cursor sent with the next request: "0" for the first page, then whatever the last answer
     * returned.
     */
    private String cursor = "0";
    /**
     * Set when a request starts and cleared in onAfter.
     */
    private boolean loading;
    private boolean hasMore = true;

    /** args: top_tab_name (the page's title), isInMaintab. */
    public static PaiCustomFragment newInstance(Bundle args) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_custom;
    }

    @Override
    public void init() {
        Bundle args = requireArguments();
        titleText = rootView.findViewById(R.id.tv_title);
        titleText.setText(args.getString("top_tab_name"));
        ImageView back = rootView.findViewById(R.id.imv_back);
        // isInMaintab defaults to true, so without the flag the back button stays hidden.
        back.setVisibility(args.getBoolean("isInMaintab", true) ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> requireActivity().onBackPressed());
        recyclerView = rootView.findViewById(R.id.rv_content);
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Loads once the last visible item is within three of the end. For example, with
                // 20 items a load starts when position 17 or later is on screen.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    load();
                }
            }
        });
        // The full-page loading view is shown only for the first load; later pages append without
        // it.
        mLoadingView.showLoading();
        load();
    }

    @Override
    public void initTabBar(Module module) {
        if (module == null) {
            return;
        }
        // Only the first bar colour is used.
        if (module.bar_color != null && module.bar_color.length > 0) {
            rootView.findViewById(R.id.rl_bar).setBackgroundColor(Color.parseColor(module.bar_color[0]));
        }
        if (module.center != null && !TextUtils.isEmpty(module.center.title)) {
            titleText.setText(module.center.title);
            if (!TextUtils.isEmpty(module.center.title_color)) {
                titleText.setTextColor(Color.parseColor(module.center.title_color));
            }
        }
        if (module.left != null && !TextUtils.isEmpty(module.left.back_color)) {
            ((ImageView) rootView.findViewById(R.id.imv_back)).setColorFilter(Color.parseColor(module.left.back_color));
        }
    }

    private void load() {
        loading = true;
        HttpClient.getInstance().create(PaiService.class).getCustomFeed(page, cursor)
                .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        // Whether this answer had any module data decides both the empty page and
                        // whether scrolling asks for more.
                        hasMore = data.getData().hasModuleData();
                        if (page == 1) {
                            // An empty first page shows the empty view and returns before page and
                            // cursor change.
                            if (!hasMore) {
                                mLoadingView.showEmpty(false);
                                return;
                            }
                            // The first page replaces the adapter's data; later pages are appended
                            // to it.
                            adapter.setData(data.getData());
                        } else {
                            adapter.addData(data.getData());
                        }
                        mLoadingView.dismissLoadingView();
                        cursor = data.getData().getCursors();
                        page++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // Errors on later pages stay silent; only a first-page error replaces the
                        // screen.
                        if (page == 1) {
                            mLoadingView.showFailed(false, data.getText());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        if (page == 1) {
                            mLoadingView.showFailed(code);
                        }
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }
}
