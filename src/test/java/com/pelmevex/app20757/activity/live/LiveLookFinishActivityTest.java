/*
 * Drives the screen a viewer sees after a live stream ends, using Robolectric against a local
 * backend server that is started before each test. open builds the launch intent with a host name
 * containing a space and an ampersand, a view count of 36 and host uid 7, so label formatting and
 * URL encoding can be checked. Each test either signs in or stays logged out, taps buttons through
 * Screens, and then checks the started intents, the toasts and the rows the backend stored.
 * Teardown clears the user session, stops the server and clears the HTTP base URL.
 */
package com.pelmevex.app20757.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.PersonHomeActivity;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;
import com.pelmevex.app20757.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LiveLookFinishActivityTest {

    /**
     * A fresh server for each test, started in startServer and stopped in stop.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        // The session comes from a shared instance, so a user signed in by one test would
        // otherwise still be there in the logged-out test.
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    /**
     * fromLiveList decides what back does: true only closes the page, while false also opens the
     * replay list page.
     */
    private LiveLookFinishActivity open(boolean fromLiveList) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveLookFinishActivity.class)
                .putExtra("username", "小 明&主播").putExtra("avatar", "http://127.0.0.1/a.png")
                .putExtra("looknum", "36").putExtra("isfollow", 0).putExtra("uid", 7)
                .putExtra("isFromLiveList", fromLiveList);
        return Screens.start(LiveLookFinishActivity.class, intent);
    }

    @Test
    public void followingTheHostRecordsItAndTheReplayListOpensTheHostsPage() {
        // Signs in user 2, so the follow request is sent and the stored row's from_uid must be 2.
        Backend.signIn(server, 2, null);
        LiveLookFinishActivity activity = open(false);
        // The count extra "36" is shown with a suffix, and the replay button shows the username
        // with a suffix, keeping the space and ampersand as given.
        assertEquals("36人看过", ((TextView) activity.findViewById(R.id.tv_looknum_livelookfinish)).getText().toString());
        assertEquals("小 明&主播的回放列表", ((TextView) activity.findViewById(R.id.btn_go_reservetlist)).getText().toString());

        View follow = activity.findViewById(R.id.btn_follow_livelookfinish);
        follow.performClick();
        // Following is asynchronous. The test waits until the button is hidden before it reads the
        // toast and the store.
        Backend.idleUntil(() -> follow.getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The follow row is looked up by to_uid 7, the uid extra.
        JSONObject row = server.store().find("follows", "to_uid", 7);
        assertEquals(2, row.getIntValue("from_uid"));

        Screens.tap(activity.getWindow().getDecorView(), R.id.btn_user_livelookfinish);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        // The uid was put as the int 7, but the profile intent carries it as the string "7".
        assertEquals("7", profile.getStringExtra("uid"));

        Screens.forgetLastTap();
        Screens.tap(activity.getWindow().getDecorView(), R.id.btn_go_reservetlist);
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), replay.getComponent().getClassName());
        // userName is the percent-encoded username: the space becomes %20 and the ampersand
        // becomes %26, so it cannot split the query. user_id is the uid extra.
        assertEquals(server.baseUrl() + "store-view/live/list?user_id=7&userName=%E5%B0%8F%20%E6%98%8E%26%E4%B8%BB%E6%92%AD",
                replay.getStringExtra("url"));
        // Opening the replay list also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followingWhileLoggedOutOpensLoginAndSendsNothing() {
        // There is no signIn here, so the session has no user.
        LiveLookFinishActivity activity = open(false);
        Screens.tap(activity.getWindow().getDecorView(), R.id.btn_follow_livelookfinish);
        // While logged out, follow opens login, keeps the button visible and stores no follow row.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_follow_livelookfinish).getVisibility());
        assertNull(server.store().find("follows", "to_uid", 7));

        Screens.forgetLastTap();
        Screens.tap(activity.getWindow().getDecorView(), R.id.btn_back_livelookfinish);
        // With fromLiveList false, back opens the list URL with no user query and then closes the
        // page.
        assertEquals(server.baseUrl() + "store-view/live/list", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromAPageOpenedByTheLiveListOnlyCloses() {
        LiveLookFinishActivity activity = open(true);
        Screens.tap(activity.getWindow().getDecorView(), R.id.btn_back_livelookfinish);
        // When opened from the live list, back starts nothing and only finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
