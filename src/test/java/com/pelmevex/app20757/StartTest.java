/*
 * Checks three app-wide things: the launcher hands off to MainTabActivity and finishes itself, the
 * application's bus delivers a post only while a subscriber is registered, and selected generated
 * resource ids keep fixed values.
 */
package com.pelmevex.app20757;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app20757.activity.StartActivity;
import com.pelmevex.app20757.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainTab() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No server here: the start ad can't be fetched, so the start goes straight on.
        Backend.idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The intent the launcher started is replayed into a real MainTabActivity; the test passes
        // only if that screen sets up its content container.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.fl_main_content));
    }

    /**
     * Public class with a public onEvent taking String, the method the bus calls for the posted
     * strings in busDeliversToOnEvent.
     */
    public static class Subscriber {
        final List<String> got = new ArrayList<>();

        public void onEvent(String event) {
            got.add(event);
        }
    }

    @Test
    public void busDeliversToOnEvent() {
        Subscriber subscriber = new Subscriber();
        MyApplication.getBus().register(subscriber);
        MyApplication.getBus().post("hello");
        MyApplication.getBus().unregister(subscriber);
        // Posted after unregister, so it must not reach got; the assertion expects "hello" alone.
        MyApplication.getBus().post("after");
        assertEquals(List.of("hello"), subscriber.got);
    }

    @Test
    public void pinnedIdsKeepTheirValues() {
        // These exact values are asserted, so any change to the generated ids of these resources
        // fails here.
        assertEquals(0x7f0700c9, R.drawable.icon);
        assertEquals(0x7f0f0090, R.string.app_name);
        assertEquals(0x7f1000a6, R.style.DCloudActivityTheme);
        assertEquals(2131296575, R.id.btn_next);
        assertEquals(2131300066, R.id.tv_service);
    }
}
