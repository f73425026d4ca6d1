/*
 * Gives the drafts box's pager the fragments built by the caller, in the caller's order, and
 * titles each page from a fixed array of three tab names.
 */
package com.pelmevex.app20757.activity.My.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The drafts box's tabs: waiting to be published, being uploaded, failed.
 */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are read by page position, so the caller's list must hold no more than three
     * fragments.
     */
    private static final String[] TITLES = {"待发布", "上传中", "发送失败"};
    private final List<Fragment> fragments;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager receives the caller's fragment instances as they are; this adapter creates
        // none.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
