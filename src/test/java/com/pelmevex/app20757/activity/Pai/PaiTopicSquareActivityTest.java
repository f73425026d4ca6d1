/*
 * Tests the topic square screen, which has two tabs, each a fragment whose recycler lists three
 * topics from a local backend. The first row of the ranking tab is expected to be one topic, and
 * the first row of the latest tab another. The close control must finish the screen.
 */
package com.pelmevex.app20757.activity.Pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PaiTopicSquareActivityTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    @Test
    public void twoTabsListTheTopicsByHeatThenByAge() {
        PaiTopicSquareActivity activity = Robolectric.buildActivity(PaiTopicSquareActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("话题排行榜", tabs.getTabAt(0).getText().toString());
        assertEquals("最新话题", tabs.getTabAt(1).getText().toString());

        RecyclerView hot = activity.findViewById(R.id.rv_topic_list);
        // The first tab's list is ready once it holds three topics.
        Backend.idleUntil(() -> hot.getAdapter().getItemCount() == 3);
        // A fixed size lets findViewByPosition(0) return a bound row. The cast then expects that
        // row's view to be a TextView.
        hot.measure(0, 0);
        hot.layout(0, 0, 480, 800);
        assertEquals("#周末去哪儿#", ((TextView) hot.getLayoutManager().findViewByPosition(0)).getText().toString());

        tabs.getTabAt(1).select();
        // The second tab's list is taken as the root view of the fragment at index 1, so this
        // depends on the order in which the fragments were added.
        RecyclerView newest = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(1).getView();
        Backend.idleUntil(() -> newest.getAdapter().getItemCount() == 3);
        newest.measure(0, 0);
        newest.layout(0, 0, 480, 800);
        assertEquals("#我的冬日穿搭#", ((TextView) newest.getLayoutManager().findViewByPosition(0)).getText().toString());

        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
