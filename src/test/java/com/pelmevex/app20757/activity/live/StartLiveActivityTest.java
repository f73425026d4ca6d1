/*
 * Tests the broadcaster's live screen against a local backend, signed in as user 1 before each
 * test. Both tests start a live with start_button and wait for the server round trip. They then
 * end it either with the close button or with the back key, each confirmed in a Custom2btnDialog.
 * One path expects a summary screen that carries the server's counters. The other expects the
 * server's live record to be marked ended and no summary to be started.
 */
package com.pelmevex.app20757.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        Backend.signIn(server, 1, "xiaoming");
    }

    @After
    public void stop() {
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    @Test
    public void endingTheLiveOpensTheSummaryWithTheServersFigures() {
        // setup takes the activity through create, start and resume, so its views and click
        // handlers exist before the clicks.
        StartLiveActivity activity = Robolectric.buildActivity(StartLiveActivity.class).setup().get();
        activity.findViewById(R.id.start_button).performClick();
        View livingBar = activity.findViewById(R.id.living_layout);
        // Starting is asynchronous, and the living bar becomes visible once the server answers.
        Backend.idleUntil(() -> livingBar.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.close_button).performClick();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        // Confirming in the dialog ends the live, and the activity finishes after the end call
        // completes.
        dialog.getOkButton().performClick();
        Backend.idleUntil(activity::isFinishing);

        Intent summary = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        // These figures come from the server's end response and arrive as string extras.
        assertEquals("2", summary.getStringExtra("num"));
        assertEquals("0", summary.getStringExtra("gift"));
        assertEquals("0", summary.getStringExtra("look"));
        assertTrue(activity.isLiveEnded());
    }

    @Test
    public void leavingWhileLiveEndsItWithoutASummary() {
        org.robolectric.android.controller.ActivityController<StartLiveActivity> controller =
                Robolectric.buildActivity(StartLiveActivity.class).setup();
        StartLiveActivity activity = controller.get();
        activity.findViewById(R.id.start_button).performClick();
        // Waits for the live bean from the start response, so there is a live to end.
        Backend.idleUntil(() -> activity.getLiveBean() != null);

        activity.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(activity.isFinishing());
        // The activity is torn down before the store is checked, and the test waits until live id
        // 2 is marked ended.
        controller.pause().stop().destroy();
        Backend.idleUntil(() -> server.store().find("lives", "id", 2).getBooleanValue("ended"));
        // Leaving through back starts no summary screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
