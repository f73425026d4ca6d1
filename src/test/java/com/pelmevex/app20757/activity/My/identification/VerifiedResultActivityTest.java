/*
 * Tests the two states of the verified result screen against a local backend. User 2, signed in by
 * setUp, gets a failed verification with a reason and a re-verify button. User 1 has not verified
 * yet. In both cases the action button must start the identification info screen. The second test
 * signs in user 1 over the setUp session before building the activity, so the screen loads that
 * user's record.
 */
package com.pelmevex.app20757.activity.My.identification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VerifiedResultActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // User 2 is the default for both tests, and a test needing another user signs in again
        // before building its screen.
        Backend.signIn(server, 2, "xiaohong");
    }

    @After
    public void tearDown() {
        server.stop();
        HttpClient.setBaseUrl(null);
        UserSession.getInstance().setUserDataEntity(null);
    }

    @Test
    public void failedVerificationShowsReasonAndReverifies() {
        VerifiedResultActivity activity = Robolectric.buildActivity(VerifiedResultActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.status_title);
        // The title is filled only after the server answers, so the test waits for it and does not
        // assert it right after setup.
        Backend.idleUntil(() -> "抱歉，身份验证不通过".contentEquals(title.getText()));
        assertEquals("照片与证件不符", ((TextView) activity.findViewById(R.id.reason_text)).getText().toString());
        TextView action = activity.findViewById(R.id.action_button);
        assertEquals("重新认证", action.getText().toString());

        action.performClick();
        // The shadow records the intent that the click started, without launching the next screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentificationInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notYetVerifiedStartsTheVerification() {
        // This replaces the user 2 session from setUp before the screen is built.
        Backend.signIn(server, 1, "xiaoming");
        VerifiedResultActivity activity = Robolectric.buildActivity(VerifiedResultActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.status_title);
        Backend.idleUntil(() -> "您尚未进行实名认证".contentEquals(title.getText()));
        activity.findViewById(R.id.action_button).performClick();
        // Starting verification from here leaves this screen open.
        assertFalse(activity.isFinishing());
        assertEquals(IdentificationInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
