/*
 * Tests ForumDetailActivity against the backend started per test, with a known fid, an unknown one
 * and an empty one. open() starts the screen through Screens.start with a fid and a title extra.
 * tearDown clears the login state, stops the server and resets HttpClient's base URL, so every
 * test starts signed out.
 */
package com.pelmevex.app20757.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.support.Backend;
import com.pelmevex.app20757.support.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import standin.backend.BackendServer;

/** The older forum page: the board's header from the server, its publish button, and a missing fid. */
@RunWith(RobolectricTestRunner.class)
public class ForumDetailActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        UserSession.getInstance().clearLoginState();
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private static ForumDetailActivity open(String fid) {
        // The title extra feeds the forum name view, while the header rows come later from the
        // server.
        return Screens.start(ForumDetailActivity.class, new Intent().putExtra("fid", fid).putExtra("title", "本地生活"));
    }

    @Test
    public void theHeader_showsTheForumItsMastersAndActiveUsers() {
        ForumDetailActivity activity = open("7");
        // Waits for the active-users line before asserting the masters line and the description in
        // the same list.
        Backend.idleUntil(() -> Screens.shows(activity.recyclerView, "活跃用户：xiaohong、xiaoming"));
        assertTrue(Screens.shows(activity.recyclerView, "版主：xiaoming"));
        assertTrue(Screens.shows(activity.recyclerView, "身边的吃喝玩乐"));
        assertEquals("本地生活", activity.forumdetail_tv_forum_name.getText().toString());

        // Signed out, publish opens LoginActivity; after signing in as uid 1, the same tap opens
        // SelectTypeActivity carrying fid 7.
        Screens.tap(activity.getWindow().getDecorView(), R.id.forumdetail_imv_publish);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Backend.signIn(1, "xiaoming");
        Screens.tap(activity.getWindow().getDecorView(), R.id.forumdetail_imv_publish);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("fid"));
    }

    @Test
    public void anUnknownForum_showsTheFailureToRetry() {
        ForumDetailActivity activity = open("99");
        // fid 99 is unknown to the backend, so the screen is expected to end up showing its
        // failure text.
        Backend.idleUntil(() -> Screens.shows(activity.getWindow().getDecorView(), "加载失败(1)"));
    }

    @Test
    public void anEmptyFid_saysSoAndCloses() {
        ForumDetailActivity activity = open("");
        // An empty fid is refused without waiting on the backend: a toast appears and the screen
        // finishes immediately.
        assertEquals("fid不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
