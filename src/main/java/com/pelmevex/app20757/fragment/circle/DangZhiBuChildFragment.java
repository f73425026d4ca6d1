/*
 * Shows one tab of a tribe's module feed in a pull-refresh list and loads pages from
 * TribeService.getTribeTabData. The tab and tribe ids come from the arguments set by newInstance.
 * The first load runs in onLazyLoad, further pages come through the list's load-more listener, and
 * refresh starts over. Each request sends the list's current page number together with the cursors
 * string from the previous response, so the two are always reset together.
 */
package com.pelmevex.app20757.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.BaseLazyFragment;
import com.pelmevex.app20757.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.base.module.QfModuleAdapter;

import common.app.core.api.TribeService;
import shared.base.core.callback.RequestCallback;
import lib.common.http.HttpClient;

import java.util.List;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {
    public int tabId = -1;
    public int tribeId = -1;
    /**
     * Paging cursor sent with each request. It starts at "0" and is replaced by the value in each
     * successful response that carries data.
     */
    public String cursors = "0";
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    /**
     * Create the fragment through this factory. initViews unboxes both argument keys, so a
     * fragment made without them throws NullPointerException.
     */
    public static DangZhiBuChildFragment newInstance(int tabid, int tribe_id) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabid", tabid);
        bundle.putInt("tribe_id", tribe_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");

        // A zero change duration makes updated rows redraw at once instead of running the change
        // animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // Pull-to-refresh is disabled, so a fresh start only comes from calling refresh.
        recyclerView.setLoadingView(loadingView)
                .setEmptyText(mContext.getString(R.string.loading_empty))
                .setRefreshEnabled(false)
                .setOnLoadMoreListener(page -> loadMore(page))
                .setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(),
                        recyclerView.getmLayoutManager()) {
                    // Adds no modules beyond those the base adapter builds from the data.
                    @Override
                    public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {

                    }
                });
    }

    @Override
    public void onLazyLoad() {
        loadingView.showLoading(false);
        loadData();
    }

    /**
     * The page argument is ignored; loadData reads the current page from recyclerView instead.
     */
    private void loadMore(int page) {
        loadData();
    }

    public void refresh(){
        // Page and cursor are reset together, so the next request asks for the first page with
        // cursor "0", the same as the first load.
        recyclerView.resetPage();
        cursors = "0";
        loadData();
    }


    /**
     * 加载单页数据
     */
    private void loadData() {
        HttpClient.getInstance().create(TribeService.class)
                .getTribeTabData(tribeId, "" + tabId, "" + recyclerView.getmPage(), cursors)
                .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                        recyclerView.onLoadFailed(code);
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        loadingView.dismissLoading();
                        recyclerView.onLoadSuccess(data);
                        // When the response data is null, the old cursor is kept and the next
                        // load-more sends it again.
                        if (data.getData() != null) {
                            cursors = data.getData().getCursors();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // A response with a non-success return code is passed to the list as a
                        // failure with that code.
                        recyclerView.onLoadFailed(ret);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }
}
