/*
 * Checks the countdown on the identification finished screen, using Robolectric's virtual
 * main-looper clock. Partway through, the countdown text is shown and the screen stays open. Once
 * the countdown ends, the screen finishes and exactly one Identify_finish event reaches the
 * application bus. The test subscribes itself to the bus to collect the events and unsubscribes in
 * finally, so later tests never deliver events to it.
 */
package com.pelmevex.app20757.activity.My.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.base.app.event.identify.Identify_finish;

@RunWith(RobolectricTestRunner.class)
public class IdentificationFinishActivityTest {

    /**
     * Filled by onEvent while this test is registered on the bus.
     */
    private final List<Identify_finish> posted = new ArrayList<>();

    public void onEvent(Identify_finish event) {
        posted.add(event);
    }

    @Test
    public void countdownClosesAndPostsFinishOnce() {
        MyApplication.getBus().register(this);
        try {
            IdentificationFinishActivity activity = Robolectric.buildActivity(IdentificationFinishActivity.class).setup().get();
            // After 2.1 s of virtual time the countdown is still running.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            assertTrue(((TextView) activity.findViewById(R.id.count_down_text)).getText().toString().endsWith("s后自动返回"));
            assertFalse(activity.isFinishing());

            // This brings the total to 6.6 s, by which time the screen must have closed, and a
            // single collected event shows the finish was posted once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
            assertTrue(activity.isFinishing());
            assertEquals(1, posted.size());
        } finally {
            MyApplication.getBus().unregister(this);
        }
    }
}
