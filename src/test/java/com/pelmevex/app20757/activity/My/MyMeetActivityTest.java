/*
 * Tests the likes screens against a local BackendServer with xiaoming signed in. Signed out, the
 * screen hands over to the login and closes. Signed in, its three pager tabs list who liked the
 * user, whom the user liked, and the mutual likes. The older MyLikeActiivty screen is checked to
 * show the same data and to close from its finish button.
 */
package com.pelmevex.app20757.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyMeetActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        // The session user is cleared first so a sign-in from one test never carries into another,
        // such as the signed-out one.
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /** Signs xiaoming (1) in with a session the server knows. */
    private void signIn() {
        Backend.signIn(server, 1, "xiaoming");
    }

    @Test
    public void withoutLoginGoesToTheLogin() {
        MyMeetActivity activity = Screens.start(MyMeetActivity.class, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theThreeTabsListWhoLikedMeWhomILikedAndBoth() {
        signIn();
        MyMeetActivity activity = Screens.start(MyMeetActivity.class, new Intent());
        assertEquals("喜欢", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals("互相喜欢", pager.getAdapter().getPageTitle(2));
        View content = activity.findViewById(R.id.vp_content);
        // yueyue and lanlan both show on open, while the mutual tab below keeps only lanlan; that
        // makes lanlan the one name expected on both sides.
        Backend.idleUntil(() -> Screens.shows(content, "yueyue"));
        assertTrue(Screens.shows(content, "lanlan"));

        pager.setCurrentItem(2);
        Backend.idleUntil(() -> true);
        // Fragments are read by index from the fragment manager, which assumes the pager added
        // them in page order; index 2 is the mutual tab whose title is checked above.
        View both = activity.getSupportFragmentManager().getFragments().get(2).getView();
        Backend.idleUntil(() -> Screens.shows(both, "lanlan"));
        assertFalse(Screens.shows(both, "yueyue"));
        assertFalse(Screens.shows(both, "qingqing"));
    }

    @Test
    public void theOlderLikesScreenShowsTheSameTabs() {
        signIn();
        MyLikeActiivty activity = Screens.start(MyLikeActiivty.class, new Intent());
        View pager = activity.findViewById(R.id.viewpager);
        // Waiting for a name shows the older screen loaded the same like data before its finish
        // button is tapped.
        Backend.idleUntil(() -> Screens.shows(pager, "yueyue"));
        Screens.tap(activity.getWindow().getDecorView(), R.id.iv_finish);
        assertTrue(activity.isFinishing());
    }
}
