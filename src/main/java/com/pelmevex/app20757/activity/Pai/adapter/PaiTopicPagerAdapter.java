/*
 * Serves the topic square's pages by creating a PaiTopicListFragment for each position. The page
 * count and titles come from the array passed in.
 */
package com.pelmevex.app20757.activity.Pai.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app20757.activity.Pai.fragment.PaiTopicListFragment;

/** The topic square's two pages: the topic ranking, then the newest topics. */
public class PaiTopicPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public PaiTopicPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 loads the hot list and every other position loads the new list. Any titles
        // past the second would therefore all show the newest topics.
        return PaiTopicListFragment.newInstance(position == 0 ? "hot" : "new");
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
