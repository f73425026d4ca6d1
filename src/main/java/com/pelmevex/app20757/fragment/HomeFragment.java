/*
 * Builds the home page in two steps. onCreateView wraps the inflated layout and a LoadingView in a
 * FrameLayout and binds the views; onViewCreated wires the tab bar's double tap and requests the
 * column list. A successful answer with tabs fills columns and sets a pager adapter that creates
 * one column fragment per tab. columnFragments maps pager positions to those fragments, so the
 * double tap reaches the one on screen. An empty answer shows the empty state, and a failure shows
 * a retry that requests the list again.
 */
package com.pelmevex.app20757.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseColumnFragment;
import com.pelmevex.app20757.fragment.home.HomeForumFragment;
import com.pelmevex.app20757.fragment.home.HomeTopicFragment;
import com.pelmevex.app20757.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app20757.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.app.core.widget.doubleclick.OnDoubleClickListener;
import lib.common.base.api.ModuleService;
import lib.common.http.HttpClient;
import retrofit2.Call;
import shared.base.core.callback.RequestCallback;

/**
 * The home page of MainTabActivity: the column tabs the server sends, each column a
 * HomeForumFragment showing its module feed (type 2: a HomeTopicFragment, a topic's posts). A double tap on the top bar takes the column shown
 * back to its top and refreshes it.
 */
public class HomeFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView; the null checks
     * on viewPager rely on that.
     */
    NoHScrollFixedViewPager viewPager;
    QFSlidingTabLayout tabLayout;
    RelativeLayout rlTab;
    CrossAnimationButton crossButton;
    RelativeLayout rl_channel;
    Button btn_edit;
    FrameLayout rlTabRight;
    TextView tv_recommend;
    TextView tv_msg;
    MainTabBar mainTabBar;

    private LoadingView loadingView;
    private Unbinder unbinder;
    /**
     * Kept in pager-position order, which getItem, getCount and getPageTitle all index into.
     */
    private final List<HomeColumnsEntity.Column> columns = new ArrayList<>();
    /**
     * Maps pager position to fragment. It is filled both when the adapter creates a fragment and
     * when the fragment manager hands back an existing one.
     */
    private final SparseArray<BaseColumnFragment> columnFragments = new SparseArray<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The FrameLayout stacks the LoadingView over the page, so the loading, empty and failed
        // states cover the content until dismissed.
        FrameLayout root = new FrameLayout(requireContext());
        root.addView(inflater.inflate(R.layout.fragment_home, root, false));
        loadingView = new LoadingView(requireContext());
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Before the columns are shown there is no column, so the double tap does nothing.
                BaseColumnFragment column = getCurrentColumn();
                if (column != null) {
                    column.scrollAndRefresh();
                }
            }
        });
        loadColumns();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super releases the bound views whenever the view is destroyed while the
        // fragment itself lives on.
        unbinder.unbind();
        super.onDestroyView();
    }

    /** The column on screen, or null before the columns are shown. */
    public BaseColumnFragment getCurrentColumn() {
        return viewPager == null ? null : columnFragments.get(viewPager.getCurrentItem());
    }

    private void loadColumns() {
        loadingView.showLoading(false);
        HttpClient.getInstance().create(ModuleService.class).getHomeColumns()
                .enqueue(new RequestCallback<BaseEntity<HomeColumnsEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<HomeColumnsEntity> entity) {
                        // Null data, null tabs and an empty tab list all count as empty, so
                        // showColumns always gets at least one tab.
                        if (entity.getData() == null || entity.getData().getTabs() == null || entity.getData().getTabs().isEmpty()) {
                            loadingView.showEmpty(false);
                            return;
                        }
                        loadingView.dismissLoadingView();
                        showColumns(entity.getData().getTabs());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<HomeColumnsEntity> entity, int ret) {
                        showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<HomeColumnsEntity>> call, Throwable t, int code) {
                        showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showFailed(int code) {
        // Returns early when no view was created yet, since loadingView is set only in
        // onCreateView.
        if (loadingView == null) {
            return;
        }
        loadingView.showFailed(false, code);
        // The retry click repeats the whole request, which first shows the loading state again.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadColumns();
            }
        });
    }

    private void showColumns(List<HomeColumnsEntity.Column> tabs) {
        // viewPager is null once ButterKnife unbinds it, so an answer that lands after the view is
        // destroyed is dropped.
        if (viewPager == null) {
            return;
        }
        columns.clear();
        columns.addAll(tabs);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other pages stop at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                HomeColumnsEntity.Column column = columns.get(position);
                BaseColumnFragment fragment = column.getType() == 2
                        ? HomeTopicFragment.newInstance(column.getTab_id(), 0, false, null)
                        : HomeForumFragment.newInstance(column.getTab_id(), 0, false, null);
                columnFragments.put(position, fragment);
                return fragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fragment restored by the fragment manager comes back here without getItem
                // running, so recording it keeps columnFragments in step with the pager.
                Object item = super.instantiateItem(container, position);
                if (item instanceof BaseColumnFragment) {
                    columnFragments.put(position, (BaseColumnFragment) item);
                }
                return item;
            }

            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columns.get(position).getName();
            }
        });
        // The tab strip is attached only after the adapter is set, so it can read the titles and
        // the count from it.
        tabLayout.setViewPager(viewPager);
    }
}
