package com.pelmevex.app20757.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.fragment.chat.adapter.ChatPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatPagerAdapterTest {

    @Test
    public void refreshingAPageReloadsThatPageOnly() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.R.id.list);
        activity.setContentView(pager);
        ChatPagerAdapter adapter = new ChatPagerAdapter(activity.getSupportFragmentManager(), new String[]{"联系人", "聊天"});
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        ChatContactsFragment contacts = (ChatContactsFragment) adapter.getItem(0);
        ChatAllHistoryFragment history = (ChatAllHistoryFragment) adapter.getItem(1);
        assertEquals("聊天", adapter.getPageTitle(1));
        assertTrue(adapter.isContactsLoaded());
        assertTrue(history.isLoaded());

        adapter.refreshPage(0);
        assertFalse(contacts.isLoaded());
        assertTrue(history.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(contacts.isLoaded());
        assertEquals("暂无联系人", ((TextView) contacts.getView()).getText().toString());

        adapter.refreshPage(1);
        assertTrue(contacts.isLoaded());
        assertFalse(history.isLoaded());
    }
}
