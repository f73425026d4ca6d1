/*
 * Supplies a ViewPager whose page 0 is the published-posts list and whose every other position is
 * the replies list, with tab titles taken from the array.
 */
package com.pelmevex.app20757.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app20757.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app20757.activity.My.myforums.MyReplyForumListFragment;

/** My posts' two pages: the posts (发帖) and the replies (回帖), under the given tab titles. */
public class MyForumPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a new fragment only when none is already attached for this
        // position, so this does not run on every page switch.
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
    }

    @Override
    public int getCount() {
        // The page count follows titles, so a two-entry array gives the two pages; any extra title
        // would get another replies page.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
