/*
 * Starts a local backend before each test and stops it afterwards, clearing the shared HTTP
 * client's base URL. In between it drives the short-video channel screen: it waits for three
 * entries in the grid and checks the second row's title. It then taps that row, checks which pager
 * screen starts and the id it is given, and ends by checking that back finishes the screen.
 */
package com.pelmevex.app20757.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Pai.VideoDetailActivity;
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
public class ShortVideoActivityTest {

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

    @Test
    public void channelListsTheVideosAndOpensThePagerOnOne() {
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // The grid fills from the backend after setup returns, so the test idles until the adapter
        // holds all three entries.
        Backend.idleUntil(() -> grid.getAdapter().getItemCount() == 3);
        // An explicit measure and a layout at 480×800 make the grid bind its rows;
        // findViewHolderForAdapterPosition below relies on a holder existing for position 1.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals("今天做了一碗面", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), pager.getComponent().getClassName());
        // The tapped row at position 1 is the entry with id "302", handed on as the pager's first
        // target.
        assertEquals("302", pager.getStringExtra("first_target_id"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
