/*
 * Runs StartActivity under Robolectric against a local backend, checking the start ad it fetches,
 * the skip button, a tap on the ad, and an ad whose expiry has passed. Before each test
 * Backend.start gives a fresh server, whose store rows a test may edit before opening the
 * activity. After each test the server stops, the HTTP base URL is cleared, and ClickUtil's static
 * last-click time is reset. Waits use Backend.idleUntil on a visible condition, such as the skip
 * label gaining text after its prefix and space, and not fixed sleeps.
 */
package com.pelmevex.app20757.infoflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.activity.StartActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import lib.common.http.HttpClient;
import standin.backend.BackendServer;

/** StartActivity's splash: the app's own start ad from the server, its skip, and its validity period. */
@RunWith(RobolectricTestRunner.class)
public class StartAdTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Cleared so that the next test's Backend.start sets its own address and no request goes
        // to the stopped server.
        HttpClient.setBaseUrl(null);
        // The skip tap is remembered app-wide (ClickUtil drops a tap within 500 ms of it): forget it
        // so that the next test's first tap counts.
        java.lang.reflect.Field last = com.wangjing.utilslibrary.ClickUtil.class.getDeclaredField("lastClickTime");
        // The field is private and static, so it needs setAccessible and a null receiver.
        last.setAccessible(true);
        // Half of Long.MIN_VALUE puts the last tap far in the past, while a difference such as now
        // minus this value stays inside the long range and cannot wrap to a negative gap.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @Test
    public void theStartAdShowsAndSkipOpensTheMainScreen() {
        // setup() runs create, start and resume, which starts the activity's ad request.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Button skip = start.findViewById(R.id.btn_pass);
        // The label only gains text after the prefix and its space once the countdown runs, which
        // means the ad is on screen.
        Backend.idleUntil(() -> skip.getText().toString().startsWith("跳过 "));
        assertEquals(View.VISIBLE, start.findViewById(R.id.tv_ad_tag).getVisibility());
        // peek does not consume the queue, so this only proves that nothing started before the
        // skip.
        assertNull(shadowOf(start).peekNextStartedActivity());

        skip.performClick();
        // getNextStartedActivity consumes the queue, so each later call reads the next started
        // intent.
        assertEquals(MainTabActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void aTapOnTheAdOpensItsTargetOverTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Backend.idleUntil(() -> ((Button) start.findViewById(R.id.btn_pass)).getText().toString().startsWith("跳过 "));
        // fl_layout is the ad area itself, not the skip button.
        start.findViewById(R.id.fl_layout).performClick();

        // Started last first: the target comes back to the front over the main screen, which opened
        // after the tap had opened the target.
        Intent front = shadowOf(start).getNextStartedActivity();
        // The data string comes from the ad target in the server's seeded start ad.
        assertEquals("app://forum?fid=7", front.getDataString());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        assertEquals(MainTabActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The third started intent carries the same target data as the first.
        assertEquals(front.getDataString(), shadowOf(start).getNextStartedActivity().getDataString());
        assertTrue(start.isFinishing());
        // Opening the board with the same intent checks that the target really loads, shown by its
        // rules text appearing.
        ForumPlateActivity board = Robolectric.buildActivity(ForumPlateActivity.class, front).setup().get();
        Backend.idleUntil(() -> Screens.shows(board.getWindow().getDecorView(), "发帖前请阅读版规"));
    }

    @Test
    public void anExpiredAdIsNotShown() {
        // The test edits the stored first row in place, before the activity asks for the ad.
        JSONObject ad = server.store().table("start_ads").getJSONObject(0).getJSONObject("data");
        // expire_at is in seconds: at 100,000 ms it becomes 100 - 60 = 40, one minute in the past.
        ad.put("expire_at", System.currentTimeMillis() / 1000 - 60);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // This is a wall-clock deadline of 1.5 s, which gives the ad request time to be answered
        // while idleUntil keeps running.
        long answered = System.currentTimeMillis() + 1500;
        Backend.idleUntil(() -> System.currentTimeMillis() > answered);
        // No countdown started: nothing was shown, and the start goes on by itself.
        assertEquals("跳过", ((Button) start.findViewById(R.id.btn_pass)).getText().toString());
        // Advancing the main looper 8 s lets the delayed move to the main screen run without any
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(MainTabActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
