/*
 * Shows a two-tab screen whose pages PaiTopicPagerAdapter builds from the two titles, with a
 * control that closes it. init inflates the layout and lets ButterKnife fill the @BindView fields.
 * Only after that does it set up the pager and the click listener, because both use those fields.
 */
package com.pelmevex.app20757.activity.Pai;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Pai.adapter.PaiTopicPagerAdapter;
import com.pelmevex.app20757.base.BaseActivity;

public class PaiTopicSquareActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private static final String[] titles = {"话题排行榜", "最新话题"};

    private PaiTopicPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paitopicsquare);
        ButterKnife.bind(this);
        setSlideBack();
        setupViewPager();
        bindListeners();
    }

    private void setupViewPager(){
        // A limit of 2 keeps both pages' fragments alive while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        pagerAdapter = new PaiTopicPagerAdapter(getSupportFragmentManager(),titles);
        viewpager.setAdapter(pagerAdapter);
        // Unselected tabs are drawn gray and the selected tab black. Fixed mode shows both tabs at
        // once without scrolling.
        tabLayout.setTabTextColors(Color.GRAY,Color.BLACK);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // Opens on the first tab.
        viewpager.setCurrentItem(0);
    }
    private void bindListeners(){
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly.
        finish();
    }
}
