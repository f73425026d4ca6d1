/*
 * Builds the like-list pager with one page per title. Each page is a new MyMeetFragment whose
 * arguments carry the page index under the key "type".
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app20757.fragment.my.MyMeetFragment;

/** One MyMeetFragment a title; the page index is the list's "type" (0, 1, 2). */
public class MyLikePagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyLikePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment and argument bundle are built on each call; page 2 gets type 2.
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        return MyMeetFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        // The page count follows the caller's titles array, so the array's order also fixes the
        // type each page gets.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
