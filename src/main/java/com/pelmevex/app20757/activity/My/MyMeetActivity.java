/*
 * Shows the "喜欢" screen as three tabs, each a MyMeetFragment created with a "type" bundle value of
 * 0, 1 or 2. A user who is not logged in is sent to LoginActivity, and the screen closes before
 * any views are bound. Otherwise bindViews fills the fields and setupPager attaches the adapter
 * and tab strip to them.
 */
package com.pelmevex.app20757.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.base.BaseActivity;
import com.pelmevex.app20757.fragment.my.MyMeetFragment;
import com.pelmevex.app20757.wedgit.PagerSlidingTabStrip;

import lib.common.user.session.UserSession;

import java.util.ArrayList;

/**
 * 我的-喜欢
 */

public class MyMeetActivity extends BaseActivity {

    private Toolbar toolbar;
    private PagerSlidingTabStrip tabLayout;
    private ViewPager viewPager;
    private MyMeetPagerAdapter pagerAdapter;
    private TextView titleView;

    /**
     * 初始化ViewPager
     */
    private void setupPager() {
        // Needs bindViews to have run first, since toolbar and titleView are null until then.
        setBaseBackToolbar(toolbar, "喜欢");
        setUniversalTitle(titleView);
        pagerAdapter = new MyMeetPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The limit of 3 covers all three pages, so swiping keeps every fragment created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Builds its three fragments once in the constructor. titles is matched by index: type 0 is
     * "喜欢我的", 1 is "我喜欢的" and 2 is "互相喜欢".
     */
    public class MyMeetPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"喜欢我的", "我喜欢的", "互相喜欢"};
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public MyMeetPagerAdapter(FragmentManager fm) {
            super(fm);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type",0);
            fragments.add(MyMeetFragment.newInstance(bundle1));
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type",1);
            fragments.add(MyMeetFragment.newInstance(bundle2));
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type",2);
            fragments.add(MyMeetFragment.newInstance(bundle3));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = (Fragment) object;
            FragmentTransaction trans = fragment.getFragmentManager().beginTransaction();
            trans.remove(fragment);
            trans.commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 2:
                    return fragments.get(2);
                case 1:
                    return fragments.get(1);
            }
            return fragments.get(0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly; positions stay in 0..2 because getCount returns the size of
            // the three-element list.
            return titles[position];
        }
    }


    /**
     * Must run after setContentView, because findViewById returns null for ids not yet in the
     * layout.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        titleView = findViewById(R.id.tv_toolbar_title);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_meet);
        setSlideBack();
        ///如果没有登录的话让去登陆
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // bindViews has to come before setupPager, which reads the fields it fills.
        bindViews();
        //初始化ViewPager
        setupPager();
    }

    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
