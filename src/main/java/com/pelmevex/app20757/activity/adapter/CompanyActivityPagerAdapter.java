/*
 * Pairs a list of fragments with a list of tab entries by index. The fragments give the page count
 * and content, and the tabs give only the titles.
 */
package com.pelmevex.app20757.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

/** The profile's tab pages: one fragment per tab, titled with the tab's name. */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    private final List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    private final List<Fragment> fragments;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<Fragment> fragments) {
        // With this behaviour only the shown page reaches the resumed state; the other pages stop
        // at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabs must have at least as many entries as fragments, or a title lookup past its end
        // throws.
        return tabs.get(position).getName();
    }
}
