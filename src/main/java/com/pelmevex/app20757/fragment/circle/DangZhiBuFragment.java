/*
 * Lazily loads a tribe's tab list and shows each tab in a ViewPager. initViews reads the tribe id
 * and the back-button visibility from the arguments. onLazyLoad uses that tid, so it relies on
 * initViews having run first. It shows the loading view, requests the tabs, and on success passes
 * them to showTabs. showTabs builds a pager adapter over the list and links the tab strip to the
 * pager.
 */
package com.pelmevex.app20757.fragment.circle;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseLazyFragment;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import common.app.core.api.TribeService;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * A tribe's page (tid; 0: all tribes): its tabs, from the server, each a DangZhiBuChildFragment.
 * Opened as a screen of its own (not from a module) it shows a back button.
 */
public class DangZhiBuFragment extends BaseLazyFragment {

    /**
     * Set from the arguments in initViews; used both for the tab request and for every child page.
     */
    private int tid;

    /**
     * When fromModule is true the back button is hidden; when it is false the button is shown.
     */
    public static DangZhiBuFragment newInstance(int tid, boolean fromModule) {
        Bundle args = new Bundle();
        args.putInt("tid", tid);
        args.putBoolean("fromModule", fromModule);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** All tribes. */
    public static DangZhiBuFragment newInstanceAll(boolean fromModule) {
        // Uses tid 0.
        return newInstance(0, fromModule);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void initViews() {
        // The arguments are always set by both factories, which is why they are read without a
        // null check.
        tid = getArguments().getInt("tid");
        View back = rootView.findViewById(R.id.rl_finish);
        back.setVisibility(getArguments().getBoolean("fromModule") ? View.GONE : View.VISIBLE);
        // Back closes the whole host activity, not just this fragment.
        back.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void onLazyLoad() {
        loadingView.showLoading(false);
        // The three fixed string arguments are passed as they stand; only tid varies between
        // calls.
        HttpClient.getInstance().create(TribeService.class).getTribeTabData(tid, "0", "1", "0")
                .enqueue(new RequestCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        loadingView.dismissLoading();
                        // If the data or its ext is missing, the loading view is dismissed but no
                        // pager adapter is set, so the page stays blank.
                        if (data.getData() != null && data.getData().getExt() != null) {
                            showTabs(data.getData().getExt().getTabs());
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                        // A non-success result passes the server's ret code to the failure view.
                        loadingView.showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable error, int code) {
                        // A network failure passes the callback's code instead.
                        loadingView.showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * The adapter reads its count, titles and pages from the same captured list, so position n
     * always pairs the nth tab's title with its page.
     */
    private void showTabs(final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only for a position that has no fragment in the child
        // manager yet; a position it already created is reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each child gets its own tab id plus the parent's tid.
                return DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), tid);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTab_name();
            }
        });
        ((PagerSlidingTabStrip) rootView.findViewById(R.id.tabLayout)).setViewPager(viewPager);
    }
}
