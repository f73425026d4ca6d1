/*
 * Shows a three-tab screen: MyLikePagerAdapter builds one page for each title, the TabLayout
 * follows the pager, and the close icon or the back key finishes the activity. initView inflates
 * the layout, binds ButterKnife and looks up each view before wiring them, so the pager gets its
 * adapter before the tabs are set up from it. onDestroy releases the ButterKnife binding that
 * initView created.
 */
package com.pelmevex.app20757.activity.My;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.adapter.MyLikePagerAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.wedgit.PaiViewPager;

public class MyLikeActiivty extends BaseActivity {

    private TabLayout tabLayout;
    private PaiViewPager viewPager;
    private Toolbar toolBar;
    private ImageView finishView;

    private MyLikePagerAdapter adapter;
    /**
     * Created in initView and released in onDestroy, so onDestroy relies on initView having run.
     */
    private Unbinder unbinder;
    private final String[] titles = {"喜欢我的", "我喜欢的", "相互喜欢"};
    /**
     * Index of the selected page, starting on the first tab and updated by the page-change
     * listener below.
     */
    private int currentPage = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_like);
        unbinder = ButterKnife.bind(this);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (PaiViewPager) findViewById(R.id.viewpager);
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        finishView = (ImageView) findViewById(R.id.iv_finish);
        toolBar.setContentInsetsAbsolute(0, 0);
        setSlidrCanBack();
        // With three pages, a limit of 3 keeps every page's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        adapter = new MyLikePagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so this call has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of running the inherited back handling.
        finish();
    }
}
