/*
 * Tests the my forum screen, which has posts and replies tabs filled from a local backend. User
 * 733 has a post and a reply seeded, and user 734 has nothing. A signed-out run must hand off to
 * login and close. The helper signIn builds its second argument from a fixed prefix and the uid,
 * so 733 gives "luntan733".
 */
package com.pelmevex.app20757.activity.My.myforums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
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
public class MyForumActivityTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = Backend.start();
    }

    @After
    public void stop() {
        UserSession.getInstance().setUserDataEntity(null);
        server.stop();
        HttpClient.setBaseUrl(null);
    }

    private void signIn(int uid) {
        Backend.signIn(server, uid, "luntan" + uid);
    }

    @Test
    public void showsOnesPostsAndRepliesUnderTheirTabs() {
        signIn(733);
        MyForumActivity activity = Screens.start(MyForumActivity.class, new Intent());
        // The decor view is searched so that text inside either pager page can be found.
        View root = activity.getWindow().getDecorView();
        assertEquals("我的帖子", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("发帖", tabs.getTabAt(0).getText().toString());
        assertEquals("回帖", tabs.getTabAt(1).getText().toString());
        // The first tab's content loads first, and the reply text is looked for only after the
        // pager moves to index 1.
        Backend.idleUntil(() -> Screens.shows(root, "周末去爬山"));
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        Backend.idleUntil(() -> Screens.shows(root, "回复：哪里的面好吃"));
    }

    @Test
    public void noPostsShowsTheEmptyText() {
        signIn(734);
        MyForumActivity activity = Screens.start(MyForumActivity.class, new Intent());
        // With no posts the screen shows its empty text instead of a list.
        Backend.idleUntil(() -> Screens.shows(activity.getWindow().getDecorView(), "空空如也~还没发过贴哦~"));
    }

    @Test
    public void signedOutOpensTheLoginAndCloses() {
        // No sign-in happens, so the screen must start LoginActivity and finish itself right away.
        MyForumActivity activity = Screens.start(MyForumActivity.class, new Intent());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
