/*
 * Shows two tabs, one per entry of tabTitles, whose pages come from MyForumPagerAdapter in a
 * ViewPager linked to a TabLayout. init sets the layout, binds the views, then checks the session.
 * A signed-out user is sent to LoginActivity and this screen closes before any tab is built. The
 * back key and the title bar's close area both just finish the activity.
 */
package com.pelmevex.app20757.activity.My.myforums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.activity.adapter.MyForumPagerAdapter;
import com.pelmevex.app20757.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import lib.common.user.session.UserSession;

public class MyForumActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    private MyForumPagerAdapter pagerAdapter;

    /**
     * Titles for the two tabs, in page order, passed to the pager adapter.
     */
    private static String[] tabTitles = {"发帖", "回帖"};

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_forum);
        ButterKnife.bind(this);
        // The early return skips initView, so on this path the views are bound but never
        // configured.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        initView();
    }

    private void initView() {
        tv_title.setText("我的帖子");
        pagerAdapter = new MyForumPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tv_title);
    }
}
