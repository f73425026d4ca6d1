package com.pelmevex.app20757.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** The tribe page from its link: tabs from the server, each a lazily loaded, paged module feed. */
@RunWith(RobolectricTestRunner.class)
public class DangZhiBuActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private static DangZhiBuActivity open(String link) {
        // The link is delivered as an ACTION_VIEW intent, as an outside link would arrive.
        return Screens.start(DangZhiBuActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static ViewPager pager(DangZhiBuActivity activity) {
        return activity.findViewById(R.id.viewpager);
    }

    @Test
    public void aTribe_showsItsTabsEachLoadedWhenShownAndPaged() {
        DangZhiBuActivity activity = open("app://dangzhibu?tid=1");
        Backend.idleUntil(() -> Screens.shows(pager(activity), "一支部主题党日"));
        // The tid is parsed from the link's query as the number 1.
        assertEquals(1, activity.tid);
        assertEquals(2, pager(activity).getAdapter().getCount());
        // The second tab's content has not been loaded while the first tab is shown.
        assertFalse(Screens.shows(pager(activity), "缴纳党费通知"));

        // The feed fragment sits inside the first page's fragment, so it is reached through that
        // page's child fragment manager.
        DangZhiBuChildFragment first = (DangZhiBuChildFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // Scrolling 5000 px down asks for the next page, after which the feed's cursor is "4".
        first.recyclerView.getRecycleView().scrollBy(0, 5000);
        Backend.idleUntil(() -> "4".equals(first.cursors));

        pager(activity).setCurrentItem(1);
        Backend.idleUntil(() -> Screens.shows(pager(activity), "缴纳党费通知"));
    }

    @Test
    public void withoutATid_showsAllTribes() {
        DangZhiBuActivity activity = open("app://dangzhibu");
        Backend.idleUntil(() -> pager(activity).getAdapter() != null);
        // With no tid in the link the activity keeps -1.
        assertEquals(-1, activity.tid);
        assertEquals(2, pager(activity).getAdapter().getCount());
    }

    @Test
    public void aTidThatIsNoNumber_showsAllTribes() {
        DangZhiBuActivity activity = open("app://dangzhibu?tid=abc");
        Backend.idleUntil(() -> pager(activity).getAdapter() != null);
        assertEquals(2, pager(activity).getAdapter().getCount());
    }

    @Test
    public void anUnknownTribe_showsTheFailure() {
        DangZhiBuActivity activity = open("app://dangzhibu?tid=99");
        // The failure text shows the number 1 in brackets.
        Backend.idleUntil(() -> Screens.shows(activity.getWindow().getDecorView(), "加载失败(1)"));
    }
}
