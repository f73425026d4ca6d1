/*
 * Pages a forum board's tabs as TabFragments, each built from the board's fid and typeId plus its
 * tab's id and index. instantiateItem records each page in a SparseArray by position, so
 * refreshItem can reach a live page and reload it. Each TabFragment is registered on the app bus
 * while its view exists and reloads on a ForumRefreshEvent for its tab and on any
 * ForumTypeSelectEvent. loadData sends the list's page number, typeId, sort and the last cursor,
 * keeps the cursor from each answer, and posts ForumRefreshDoneEvent after every answer.
 */
package com.pelmevex.app20757.fragment.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app20757.base.BaseLazyFragment;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import lib.app.core.event.forum.ForumRefreshDoneEvent;
import lib.app.core.event.forum.ForumRefreshEvent;
import lib.app.core.event.forum.ForumTypeSelectEvent;
import lib.app.core.event.forum.PublishButtonEvent;
import lib.base.core.api.ForumApi;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/** A forum board's tabs (ext.tabs): each a paged module feed of the forum's threads. */
public class ForumPlatePagerAdapter extends FragmentPagerAdapter {

    private final String fid;
    private final int typeId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Filled only by instantiateItem. A position that was never instantiated has no entry, and
     * entries are not removed when the pager drops a page.
     */
    private final SparseArray<TabFragment> pages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        super(fm);
        this.fid = fid;
        this.typeId = typeId;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
        // otherwise instantiateItem returns the stored fragment.
        return TabFragment.newInstance(fid, typeId, tabs.get(position).getTab_id(), position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The super call returns either the existing fragment or a new one from getItem, so the
        // map holds the page the pager shows at that position.
        TabFragment page = (TabFragment) super.instantiateItem(container, position);
        pages.put(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTab_name();
    }

    /** Scrolls the tab's list back up and loads it again. */
    public void refreshItem(int position) {
        TabFragment page = pages.get(position);
        // Skips a tab whose page was never instantiated or whose view is not yet created, since
        // recyclerView is set only in initViews.
        if (page != null && page.recyclerView != null) {
            page.recyclerView.getRecycleView().scrollToPosition(0);
            page.refresh();
        }
    }

    /** One tab's threads, loaded when first shown, a page at a time by the server's cursor. */
    public static class TabFragment extends BaseLazyFragment {

        /**
         * Package-visible so that refreshItem can scroll the list and check that it exists.
         */
        QfPullRefreshRecycleView recyclerView;
        private String fid;
        private int typeId;
        private int tabId;
        private int index;
        /**
         * Starts at 0 and changes only through a ForumRefreshEvent whose sort is 0 or more; a
         * negative sort keeps the current value.
         */
        private int sort;
        /**
         * The server's paging cursor. Null asks for the start, and each successful answer that
         * carries data replaces it.
         */
        private String cursor;

        static TabFragment newInstance(String fid, int typeId, int tabId, int index) {
            Bundle args = new Bundle();
            args.putString("fid", fid);
            args.putInt("typeid", typeId);
            args.putInt("tabid", tabId);
            args.putInt("index", index);
            TabFragment page = new TabFragment();
            page.setArguments(args);
            return page;
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_dang_zhi_bu_child;
        }

        @Override
        public void initViews() {
            fid = getArguments().getString("fid");
            typeId = getArguments().getInt("typeid");
            tabId = getArguments().getInt("tabid");
            index = getArguments().getInt("index");
            recyclerView = rootView.findViewById(R.id.recyclerView);
            // Pull-to-refresh is off, so loads come only from onLazyLoad, load-more and the
            // events.
            recyclerView.setLoadingView(loadingView)
                    .setRefreshEnabled(false)
                    .setOnLoadMoreListener(page -> loadData())
                    .setAdapter(new InfoFlowDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(),
                            recyclerView.getmLayoutManager()));
            recyclerView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // Scrolling down (positive dy) posts PublishButtonEvent 0 and scrolling up
                    // posts 1; calls with zero distance post nothing.
                    if (dy != 0) {
                        MyApplication.getBus().post(new PublishButtonEvent(dy > 0 ? 0 : 1));
                    }
                }
            });
            // Registered here and unregistered in onDestroyView, so events reach the tab only
            // while its view exists.
            MyApplication.getBus().register(this);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            MyApplication.getBus().unregister(this);
        }

        @Override
        public void onLazyLoad() {
            loadingView.showLoading(false);
            loadData();
        }

        void refresh() {
            // The list's page number and the cursor both go back to their start before loading, so
            // the first page replaces the list.
            recyclerView.resetPage();
            cursor = null;
            loadData();
        }

        public void onEvent(ForumRefreshEvent event) {
            // Either the tab id or the position is enough to match: an event for index 2 refreshes
            // the third tab even if its id differs.
            if (event.getTabId() == tabId || event.getTabIndex() == index) {
                if (event.getSort() >= 0) {
                    sort = event.getSort();
                }
                refresh();
            }
        }

        public void onEvent(ForumTypeSelectEvent event) {
            // Not filtered by tab, so every registered tab takes the new type and reloads.
            typeId = event.getTypeId();
            refresh();
        }

        private void loadData() {
            HttpClient.getInstance().create(ForumApi.class)
                    .getForumPlate(recyclerView.getmPage(), typeId, fid, tabId, sort, cursor)
                    .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                            loadingView.dismissLoading();
                            recyclerView.onLoadSuccess(data);
                            // An answer without data leaves the previous cursor in place.
                            if (data.getData() != null) {
                                cursor = data.getData().getCursors();
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                            recyclerView.onLoadFailed(ret);
                        }

                        @Override
                        public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int code) {
                            recyclerView.onLoadFailed(code);
                        }

                        @Override
                        public void onAfter() {
                            // Posted after success and failure alike, so listeners waiting for the
                            // refresh always hear back.
                            MyApplication.getBus().post(new ForumRefreshDoneEvent());
                        }
                    });
        }
    }
}
