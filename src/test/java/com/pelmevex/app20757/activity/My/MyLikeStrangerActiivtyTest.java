/*
 * Checks the screen that lists who liked a user, started with a uid extra against a local
 * BackendServer. A known uid lists its likers, uid 0 is refused on the client before any request,
 * and a uid with no likes shows the empty text. The tests wait with Backend.idleUntil because the
 * list fills from the network.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyLikeStrangerActiivtyTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        server.stop();
        // setBaseUrl is static, so it is reset here for whichever test runs next.
        HttpClient.setBaseUrl(null);
    }

    @Test
    public void listsWhoLikedTheUser() {
        MyLikeStrangerActiivty activity = Screens.start(MyLikeStrangerActiivty.class, new Intent().putExtra("uid", 1));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The count is awaited first and the rendered name second, so the name checks run only
        // once three rows exist.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        Backend.idleUntil(() -> Screens.shows(list, "yueyue"));
        assertTrue(Screens.shows(list, "lanlan"));
    }

    @Test
    public void uidZeroToastsAndFinishesWithoutARequest() {
        AtomicInteger requests = new AtomicInteger();
        // Replaces the like/user-list handler with one that counts calls, so the test can show the
        // screen never asked the server.
        server.on("like/user-list", r -> {
            requests.incrementAndGet();
            return BackendServer.ok(new com.alibaba.fastjson.JSONArray());
        });
        MyLikeStrangerActiivty activity = Screens.start(MyLikeStrangerActiivty.class, new Intent().putExtra("uid", 0));
        Backend.idleUntil(() -> true);
        assertEquals("uid不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Zero calls proves the uid check happened on the client, before any network work.
        assertEquals(0, requests.get());
    }

    @Test
    public void nobodyLikedShowsTheEmptyText() {
        MyLikeStrangerActiivty activity = Screens.start(MyLikeStrangerActiivty.class, new Intent().putExtra("uid", 8104));
        View root = activity.getWindow().getDecorView();
        Backend.idleUntil(() -> Screens.shows(root, "成为第一次喜欢TA的人吧～"));
    }
}
