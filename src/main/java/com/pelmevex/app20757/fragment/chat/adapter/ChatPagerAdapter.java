/*
 * Supplies a two-page pager whose page 0 is a contacts fragment and page 1 is a
 * conversation-history fragment. Both fragments are built on the first getItem call and then
 * reused. The refresh and reload methods forward to the existing fragment and do nothing before
 * the pager has asked for a page, so callers may use them at any time.
 */
package com.pelmevex.app20757.fragment.chat.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app20757.fragment.chat.ChatAllHistoryFragment;
import com.pelmevex.app20757.fragment.chat.ChatContactsFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed directly by page position, so it needs at least two entries; a shorter array makes
     * getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private String titles[];
    private ChatAllHistoryFragment allHistoryFragment;
    private ChatContactsFragment contactsFragment;

    public ChatPagerAdapter(FragmentManager fm, String titles[]) {
        super(fm);
        this.titles=titles;
    }

    /**
     * False until getItem has created the contacts fragment.
     */
    public boolean isContactsLoaded(){
        return contactsFragment!=null&&contactsFragment.isLoaded();
    }

    /**
     * Like refreshAllHistory, this is a no-op until getItem has run.
     */
    public void refreshContacts(){
        if(contactsFragment!=null) contactsFragment.refreshContacts();
    }

    public void refreshAllHistory(){
        if(allHistoryFragment!=null) allHistoryFragment.refreshConversations();
    }

    public void refreshPage(int page){
        // Page 0 is the contacts page (see getItem).
        if(page==0){
            if(contactsFragment!=null) contactsFragment.reload();
        }else{
            if(allHistoryFragment!=null) allHistoryFragment.reload();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Both fragments are created together on the first call, whatever the position, so every
        // later call returns the same two instances.
        if(allHistoryFragment==null) allHistoryFragment=new ChatAllHistoryFragment();
        if(contactsFragment==null) contactsFragment=new ChatContactsFragment();
        if(position==0) return contactsFragment;
        return allHistoryFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
